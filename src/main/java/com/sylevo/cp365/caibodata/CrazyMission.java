/*
 * A status reply whose list is named dataList rather than data, unlike the sibling replies. Each
 * entry gives a mission's type, two titles, a logo and the gold amount, all as Strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Missions offered on the guess home; type "reg" is the registration mission.
 */
public class CrazyMission extends BaseStatus {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String type;
        private String title;
        private String title1;
        private String logo;
        /**
         * gold is kept as text, so a caller parses it before adding amounts.
         */
        private String gold;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle1() {
            return title1;
        }

        public String getLogo() {
            return logo;
        }

        public String getGold() {
            return gold;
        }
    }
}
