// Stand-in for the Tencent IM SDK (com.tencent.TIMFriendshipManager): profile reads and writes over
// the in-memory IM store (TIMServer). Results are answered on the main thread.
package com.tencent;

import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager DEFAULT = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return DEFAULT;
    }

    /** The profiles of the users among identifiers that ever logged in, in the order asked. */
    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        TIMServer.profiles(identifiers, cb);
    }

    /** Sets the logged-in user's signature; 6014 when logged out. */
    public void setSelfSignature(String signature, TIMCallBack cb) {
        TIMServer.setSignature(TIMManager.getInstance(), signature, cb);
    }
}
