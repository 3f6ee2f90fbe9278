// Stand-in for the Tencent IM SDK (com.tencent.TIMMessageDraft): an unsent draft of a conversation.
// The app only receives it in listener methods and reads nothing from it.
package com.tencent;

public class TIMMessageDraft {
}
