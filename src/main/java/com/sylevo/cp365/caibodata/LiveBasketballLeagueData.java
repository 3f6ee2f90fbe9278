package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Basketball leagues of the score filter: all leagues by letter, plus the popular (rm), NBA and
 * lottery (jc) shortcuts. Shares its league types with LiveLeagueData.
 */
public class LiveBasketballLeagueData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends LiveLeagueData.DataBean {
        private List<LiveLeagueData.DataBean.AllBean.ContentBean> nba;

        public List<LiveLeagueData.DataBean.AllBean.ContentBean> getNba() {
            return nba;
        }
    }
}
