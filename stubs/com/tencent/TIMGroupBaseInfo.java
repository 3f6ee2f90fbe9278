// Stand-in for the Tencent IM SDK (com.tencent.TIMGroupBaseInfo): a group the user belongs to.
package com.tencent;

public class TIMGroupBaseInfo {
    private final String groupId;

    TIMGroupBaseInfo(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
