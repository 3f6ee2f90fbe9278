/*
 * Holds a channel's videos as a list of VideoBean entries; the list stays null until it is filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Videos of a channel.
 */
public class VideoListData extends BaseStatus {
    private List<VideoBean> data;

    public List<VideoBean> getData() {
        return data;
    }
}
