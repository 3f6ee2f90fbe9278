package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

/**
 * One expert plan in a plan list: the plan's order id and the publishing expert's user name.
 */
public class SearchSpecialistScheme implements Serializable {

    private String ER_AGINT_ORDER_ID;
    private String EXPERTS_NAME;
    private String EXPERTS_NICK_NAME;
    private String RECOMMEND_TITLE;
    private String PRICE;

    public String getER_AGINT_ORDER_ID() {
        return ER_AGINT_ORDER_ID;
    }

    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }

    public String getEXPERTS_NICK_NAME() {
        return EXPERTS_NICK_NAME;
    }

    public String getRECOMMEND_TITLE() {
        return RECOMMEND_TITLE;
    }

    public String getPRICE() {
        return PRICE;
    }
}
