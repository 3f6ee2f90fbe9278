package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Guess games shown in the game community.
 */
public class GameCommunityGuessData extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * gameType "2" opens gameUrlH5 in the web view, "4" as a native game.
     */
    public static class DataBean {
        private String labelId;
        private String gameName;
        private String logoUrl;
        private String gameType;
        private String gameUrlH5;

        public String getLabelId() {
            return labelId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getGameType() {
            return gameType;
        }

        public String getGameUrlH5() {
            return gameUrlH5;
        }
    }
}
