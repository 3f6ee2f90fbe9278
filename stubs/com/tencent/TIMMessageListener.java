// Stand-in for the Tencent IM SDK (com.tencent.TIMMessageListener): receives messages delivered to
// the session it is registered on (see TIMManager.addMessageListener).
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true when the listener consumed the messages (later listeners still get them). */
    boolean onNewMessages(List<TIMMessage> msgs);
}
