// Stand-in for the Tencent IM SDK (com.tencent.TIMUserProfile): a snapshot of a user's profile.
package com.tencent;

public class TIMUserProfile {
    private final String nickName;
    private final String selfSignature;

    TIMUserProfile(String identifier, String nickName, String selfSignature) {
        this.nickName = nickName == null ? "" : nickName;
        this.selfSignature = selfSignature == null ? "" : selfSignature;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSelfSignature() {
        return selfSignature;
    }
}
