package com.valrovo.expert.data;

import java.io.Serializable;

/**
 * One expert plan in a plan list: the plan's order id and the publishing expert's user name.
 */
public class SearchSpecialistScheme implements Serializable {

    private String ER_AGINT_ORDER_ID;
    private String EXPERTS_NAME;

    public String getER_AGINT_ORDER_ID() {
        return ER_AGINT_ORDER_ID;
    }

    public String getEXPERTS_NAME() {
        return EXPERTS_NAME;
    }
}
