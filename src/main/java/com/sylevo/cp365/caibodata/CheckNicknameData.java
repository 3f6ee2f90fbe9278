package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Nickname check; reNickNames lists free alternatives when the name is taken.
 */
public class CheckNicknameData extends BaseStatus {
    private List<String> reNickNames;

    public List<String> getReNickNames() {
        return reNickNames;
    }
}
