// Part of the Tencent iLive SDK stand-in (com.tencent.av.sdk.AVContext): the audio/video context
// that exists while a user is logged in through ILiveLoginManager.
package com.tencent.av.sdk;

public class AVContext {
}
