package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;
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
     * One company with its odds history (newest first). mIsSelected is view state.
     */
    public static class BallBean implements Parcelable {
        private String name;
        private List<ChangeBean> change;
        private boolean mIsSelected;

        public BallBean() {
        }

        protected BallBean(Parcel in) {
            name = in.readString();
            change = in.createTypedArrayList(ChangeBean.CREATOR);
            mIsSelected = in.readByte() != 0;
        }

        public String getName() {
            return name;
        }

        public List<ChangeBean> getChange() {
            return change;
        }

        public boolean ismIsSelected() {
            return mIsSelected;
        }

        public void setmIsSelected(boolean mIsSelected) {
            this.mIsSelected = mIsSelected;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeTypedList(change);
            dest.writeByte((byte) (mIsSelected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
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

        /**
         * pankou is the handicap or total line of the entry.
         */
        public static class ChangeBean implements Parcelable {
            private String win;
            private String lost;
            private String pankou;
            private String change_date;

            public ChangeBean() {
            }

            protected ChangeBean(Parcel in) {
                win = in.readString();
                lost = in.readString();
                pankou = in.readString();
                change_date = in.readString();
            }

            public String getWin() {
                return win;
            }

            public String getLost() {
                return lost;
            }

            public String getPankou() {
                return pankou;
            }

            public String getChange_date() {
                return change_date;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(win);
                dest.writeString(lost);
                dest.writeString(pankou);
                dest.writeString(change_date);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ChangeBean> CREATOR = new Creator<ChangeBean>() {
                @Override
                public ChangeBean createFromParcel(Parcel in) {
                    return new ChangeBean(in);
                }

                @Override
                public ChangeBean[] newArray(int size) {
                    return new ChangeBean[size];
                }
            };
        }
    }
}
