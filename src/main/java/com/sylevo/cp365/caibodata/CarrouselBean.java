/*
 * The reply's data is a list of carousel covers. DataBean implements Parcelable by hand:
 * writeToParcel writes its nine String fields in a fixed order, the Parcel constructor reads them
 * back in that same order, and CREATOR connects the two for the platform.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Carousel covers of the guess home; a cover travels to its page as a Parcelable argument.
 */
public class CarrouselBean extends BaseStatus {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type "1" opens linkUrl, "2" opens the game named by code (playId for a match game).
     * isMatchType "1" marks a match cover showing the teams and time.
     */
    public static class DataBean implements Parcelable {
        private String type;
        private String code;
        private String linkUrl;
        private String imgUrl;
        private String playId;
        private String isMatchType;
        private String hostName;
        private String awayName;
        private String matchTime;

        /**
         * The public no-argument constructor allows plain creation and deserialization, and all
         * fields start null.
         */
        public DataBean() {
        }

        /**
         * Fields are read in exactly the order writeToParcel wrote them. Changing, adding or
         * reordering a field in one method without the other shifts every later value, for example
         * hostName would receive awayName's text. A null String written to the parcel reads back
         * as null, so absent fields survive the trip.
         */
        protected DataBean(Parcel in) {
            type = in.readString();
            code = in.readString();
            linkUrl = in.readString();
            imgUrl = in.readString();
            playId = in.readString();
            isMatchType = in.readString();
            hostName = in.readString();
            awayName = in.readString();
            matchTime = in.readString();
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPlayId() {
            return playId;
        }

        public String getIsMatchType() {
            return isMatchType;
        }

        public String getHostName() {
            return hostName;
        }

        public String getAwayName() {
            return awayName;
        }

        public String getMatchTime() {
            return matchTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(code);
            dest.writeString(linkUrl);
            dest.writeString(imgUrl);
            dest.writeString(playId);
            dest.writeString(isMatchType);
            dest.writeString(hostName);
            dest.writeString(awayName);
            dest.writeString(matchTime);
        }

        /**
         * 0 means the parcel holds no file descriptors, since every field is a String.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform looks up this field by name when unparcelling, so it must stay public
         * static final and keep the name CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
