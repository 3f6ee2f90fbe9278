// Stand-in for the Tencent IM SDK (com.tencent.TIMGroupManager): group operations of a session over
// the in-memory IM store (TIMServer). Group ids come from the app's back end, so applying to join
// an unknown group creates it. Results are answered on the main thread.
package com.tencent;

import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager DEFAULT = new TIMGroupManager(TIMManager.getInstance());

    private final TIMManager session;

    private TIMGroupManager(TIMManager session) {
        this.session = session;
    }

    public static TIMGroupManager getInstance() {
        return DEFAULT;
    }

    /** Group operations of the session TIMManager.getInstanceById(identifier). */
    public static TIMGroupManager getInstanceById(String identifier) {
        return new TIMGroupManager(TIMManager.getInstanceById(identifier));
    }

    /** Creates a group owned by the caller with the given members; answers the new group id. */
    public void createGroup(String type, List<String> members, String name, TIMValueCallBack<String> cb) {
        TIMServer.createGroup(session, type, members, name, cb);
    }

    /** Joins groupId (creating it when unknown); 10013 when already a member. */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        TIMServer.joinGroup(session, groupId, cb);
    }

    /** Leaves groupId; 10010 for an unknown group, 10007 when not a member. */
    public void quitGroup(String groupId, TIMCallBack cb) {
        TIMServer.quitGroup(session, groupId, cb);
    }

    /** The groups the logged-in user belongs to, oldest group first. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        TIMServer.groupList(session, cb);
    }

    /** All members of groupId, in the order joined. */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        TIMServer.members(groupId, null, cb);
    }

    /** The members of groupId among users (non-members are left out). */
    public void getGroupMembersInfo(String groupId, List<String> users, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        TIMServer.members(groupId, users, cb);
    }

    /** Silences identifier in groupId for the next seconds (0 lifts it); a silenced member's sends fail with 10017. */
    public void modifyGroupMemberInfoSetSilence(String groupId, String identifier, long seconds, TIMCallBack cb) {
        TIMServer.silence(session, groupId, identifier, seconds, cb);
    }
}
