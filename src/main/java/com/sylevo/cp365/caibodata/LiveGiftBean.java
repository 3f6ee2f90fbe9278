/*
 * Parcelable holder for a code, a message and a list of gift DataBean entries, so the whole set
 * can be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructors
 * write and read fields in one fixed order at each level, with the list going through
 * DataBean.CREATOR, so both sides must change together. DataBean also carries a selected flag and
 * prints itself as JSON through Gson.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class LiveGiftBean implements Parcelable {
    private String code;
    private String message;
    private List<DataBean> data;

    /**
     * The only constructor takes a Parcel and reads code, message, then the typed list, in the
     * order writeToParcel wrote them.
     */
    protected LiveGiftBean(Parcel in) {
        code = in.readString();
        message = in.readString();
        // Pairs with writeTypedList and rebuilds each element through DataBean.CREATOR; a list
        // written as null comes back null.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Creator<LiveGiftBean> CREATOR = new Creator<LiveGiftBean>() {
        @Override
        public LiveGiftBean createFromParcel(Parcel in) {
            return new LiveGiftBean(in);
        }

        @Override
        public LiveGiftBean[] newArray(int size) {
            return new LiveGiftBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
        dest.writeTypedList(data);
    }

    public static class DataBean implements Parcelable {
        /**
         * Written to the parcel like the gift fields, so the flag survives a round trip.
         */
        private boolean selected;
        /**
         * GIFT_ID and GIFT_PRICE are ints that default to 0; the other gift fields are Strings
         * that default to null.
         */
        private int GIFT_ID;
        private String GIFT_NAME;
        private int GIFT_PRICE;
        private String GIFT_LOGO_LOCATION;
        private String GIFT_GIF_LOCATION;

        public String getGIFT_CRYSTAL() {
            return GIFT_CRYSTAL;
        }

        public void setGIFT_CRYSTAL(String GIFT_CRYSTAL) {
            this.GIFT_CRYSTAL = GIFT_CRYSTAL;
        }

        private String GIFT_CRYSTAL;


        /**
         * Read order must match writeToParcel: id, name, price, logo, selected, gif, crystal.
         * Moving selected on one side only would misread every later field.
         */
        protected DataBean(Parcel in) {
            this.GIFT_ID = in.readInt();
            this.GIFT_NAME = in.readString();
            this.GIFT_PRICE = in.readInt();
            this.GIFT_LOGO_LOCATION = in.readString();
            // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
            this.selected = in.readByte() != 0;
            this.GIFT_GIF_LOCATION = in.readString();
            this.GIFT_CRYSTAL = in.readString();
        }

        /**
         * Sets only the gif location; id and price stay 0, selected stays false and the other
         * strings stay null.
         */
        public DataBean(String GIFT_GIF_LOCATION) {
            this.GIFT_GIF_LOCATION = GIFT_GIF_LOCATION;
        }

        public DataBean() {
        }

        public String getGIFT_GIF_LOCATION() {
            return GIFT_GIF_LOCATION;
        }

        public void setGIFT_GIF_LOCATION(String GIFT_GIF_LOCATION) {
            this.GIFT_GIF_LOCATION = GIFT_GIF_LOCATION;
        }

        public int getGIFT_ID() {
            return GIFT_ID;
        }

        public String getGIFT_LOGO_LOCATION() {
            return GIFT_LOGO_LOCATION;
        }

        public String getGIFT_NAME() {
            return GIFT_NAME;
        }

        public int getGIFT_PRICE() {
            return GIFT_PRICE;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setGIFT_ID(int GIFT_ID) {
            this.GIFT_ID = GIFT_ID;
        }

        public void setGIFT_LOGO_LOCATION(String GIFT_LOGO_LOCATION) {
            this.GIFT_LOGO_LOCATION = GIFT_LOGO_LOCATION;
        }

        public void setGIFT_NAME(String GIFT_NAME) {
            this.GIFT_NAME = GIFT_NAME;
        }

        public void setGIFT_PRICE(int GIFT_PRICE) {
            this.GIFT_PRICE = GIFT_PRICE;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(GIFT_ID);
            dest.writeString(GIFT_NAME);
            dest.writeInt(GIFT_PRICE);
            dest.writeString(GIFT_LOGO_LOCATION);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeString(GIFT_GIF_LOCATION);
            dest.writeString(GIFT_CRYSTAL);

        }

        @Override
        public String toString() {
            // Makes a new Gson on each call. Default settings skip static fields such as CREATOR
            // and leave out nulls, so DataBean("a.gif") prints selected false, GIFT_ID 0,
            // GIFT_PRICE 0 and GIFT_GIF_LOCATION "a.gif".
            Gson gson = new Gson();
            return gson.toJson(this);
        }
    }
}
