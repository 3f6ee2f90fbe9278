package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import java.util.List;

/**
 * Basketball odds of one match by company: European (euro), handicap (asia), total (ball).
 */
public class MatchBasketData {
    private PlayInfoBean playInfo;
    private List<BallBean> euro;
    private List<BallBean> asia;
    private List<BallBean> ball;

    public PlayInfoBean getPlayInfo() {
        return playInfo;
    }

    public List<BallBean> getEuro() {
        return euro;
    }

    public List<BallBean> getAsia() {
        return asia;
    }

    public List<BallBean> getBall() {
        return ball;
    }

    public static class PlayInfoBean {
        private String host_name;
        private String guest_name;

        public String getHost_name() {
            return host_name;
        }

        public String getGuest_name() {
            return guest_name;
        }
    }

    /**
     * One company with its odds history (newest first); same body as the football OddsBean, whose ChangeBean
     * (win, pankou, lost) it shares. Own CREATOR so parcelled lists come back as BallBean.
     */
    public static class BallBean extends MatchOddsData.OddsBean {
        public BallBean() {
        }

        protected BallBean(Parcel in) {
            super(in);
        }

        public static final Creator<BallBean> CREATOR = new Creator<BallBean>() {
            @Override
            public BallBean createFromParcel(Parcel in) {
                return new BallBean(in);
            }

            @Override
            public BallBean[] newArray(int size) {
                return new BallBean[size];
            }
        };
    }
}
