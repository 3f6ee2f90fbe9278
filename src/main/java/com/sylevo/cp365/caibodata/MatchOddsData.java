/*
 * Holds the odds of one match as three lists of the same OddsBean type, one per market, plus the
 * two team names in playinfo. OddsBean and its ChangeBean entries implement Parcelable, so a
 * company's rows can be written into an Android Parcel and rebuilt from it. Each writeToParcel
 * must list its fields in the same order that the matching constructor reads them. mIsSelected is
 * the only field with a setter, and it travels through the parcel with the rest.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Football odds of one match by company: European (euro), Asian (asia) and goal line (ball).
 */
public class MatchOddsData {
    private PlayinfoBean playinfo;
    private List<OddsBean> euro;
    private List<OddsBean> asia;
    private List<OddsBean> ball;

    public PlayinfoBean getPlayinfo() {
        return playinfo;
    }

    public List<OddsBean> getEuro() {
        return euro;
    }

    public List<OddsBean> getAsia() {
        return asia;
    }

    public List<OddsBean> getBall() {
        return ball;
    }

    public static class PlayinfoBean {
        private String hostTeamName;
        private String guestTeamName;

        public String getHostTeamName() {
            return hostTeamName;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }
    }

    /**
     * One company with its odds history (newest first). mIsSelected is view state.
     */
    public static class OddsBean implements Parcelable {
        private String name;
        private List<ChangeBean> change;
        private boolean mIsSelected;

        public OddsBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: name, the change list,
         * then one byte for mIsSelected. Reordering either side shifts every later value.
         */
        protected OddsBean(Parcel in) {
            name = in.readString();
            // createTypedArrayList rebuilds each entry through ChangeBean.CREATOR and pairs with
            // writeTypedList below. A null list written there is read back as null, not as an
            // empty list.
            change = in.createTypedArrayList(ChangeBean.CREATOR);
            // Any nonzero byte reads as selected, so the 1 or 0 written below round-trips.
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
            // The flag is stored as one byte, 1 for true and 0 for false, to match the read in the
            // constructor.
            dest.writeByte((byte) (mIsSelected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, which is the only content flag
            // Parcelable defines.
            return 0;
        }

        /**
         * Parcel looks up this public static field by the name CREATOR when it rebuilds OddsBean
         * entries. newArray only allocates an empty array of the given size.
         */
        public static final Creator<OddsBean> CREATOR = new Creator<OddsBean>() {
            @Override
            public OddsBean createFromParcel(Parcel in) {
                return new OddsBean(in);
            }

            @Override
            public OddsBean[] newArray(int size) {
                return new OddsBean[size];
            }
        };

        /**
         * pankou is the handicap or total line of the entry (basketball rows show it in place of same).
         */
        public static class ChangeBean implements Parcelable {
            private String win;
            private String same;
            private String lost;
            private String pankou;
            private String change_date;

            public ChangeBean() {
            }

            /**
             * Reads the five strings in the order writeToParcel writes them: win, same, lost,
             * pankou, then change_date.
             */
            protected ChangeBean(Parcel in) {
                win = in.readString();
                same = in.readString();
                lost = in.readString();
                pankou = in.readString();
                change_date = in.readString();
            }

            public String getWin() {
                return win;
            }

            public String getSame() {
                return same;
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
                dest.writeString(same);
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
