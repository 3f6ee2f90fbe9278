package com.sylevo.cp365.caibodata;

/**
 * A page of a match's highlight clips (getMatchVideos): the same shape as the collection answer,
 * liveInfo.videoJiJinUrlList.
 */
public class MatchLiveData extends WorldCupDetailCollection {
}
