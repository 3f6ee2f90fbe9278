// Stand-in for the Tencent IM SDK (com.tencent.TIMGroupMemberInfo): a snapshot of one group member.
package com.tencent;

public class TIMGroupMemberInfo {
    private final String user;
    private final String nameCard;
    private final long silenceSeconds;

    TIMGroupMemberInfo(String user, String nameCard, long silenceSeconds) {
        this.user = user;
        this.nameCard = nameCard == null ? "" : nameCard;
        this.silenceSeconds = silenceSeconds;
    }

    public String getUser() {
        return user;
    }

    /** Group name card; empty when the member set none. */
    public String getNameCard() {
        return nameCard;
    }

    /** End of the member's silence, in epoch seconds (0 when never silenced). */
    public long getSilenceSeconds() {
        return silenceSeconds;
    }
}
