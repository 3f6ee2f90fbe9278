package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * One of the experts the user follows, shown in the "my experts" grid.
 */
public class SpecialistCustomizeFour implements Serializable {

    /**
     * The expert's codes, comma separated.
     */
    private String EXPERTS_CODE_ARRAY;

    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;

    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }

    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
    }

    public String getEXPERTS_CODE_ARRAY() {
        return EXPERTS_CODE_ARRAY;
    }
}
