/*
 * Holds the user's crystal flow as a list of entries, and lets one entry be flattened into an
 * Android Parcel and rebuilt on the other side. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, and the boolean title travels as one byte. Setters exist
 * only for create_time and title, the two fields a list screen changes when it turns an entry into
 * a year header.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Crystal flow of the user, newest first.
 */
public class CrystalInfoData extends BaseStatus {
    /**
     * Null until filled; the getter hands out this same list, so a change a caller makes to it is
     * seen by every holder of this object.
     */
    private List<CrystalInfoBean> integralList;

    public List<CrystalInfoBean> getIntegralList() {
        return integralList;
    }

    /**
     * One flow entry; it travels to the reward detail screen as a Parcelable. A title row
     * (title true) is a year header the list screens insert, holding the year in create_time.
     */
    public static class CrystalInfoBean implements Parcelable {
        private String order_id;
        private String goal_amount;
        private String after_amount;
        private String create_time;
        private String opt_type3_info;
        private String remark;
        /**
         * Defaults to false, so every entry is an ordinary row until setTitle(true) is called.
         */
        private boolean title;

        public CrystalInfoBean() {
        }

        /**
         * Reads must keep the same order and count as writeToParcel; adding a field on one side
         * only shifts every later value, e.g. remark would be read into opt_type3_info.
         */
        protected CrystalInfoBean(Parcel in) {
            order_id = in.readString();
            goal_amount = in.readString();
            after_amount = in.readString();
            create_time = in.readString();
            opt_type3_info = in.readString();
            remark = in.readString();
            // Any nonzero byte reads as true, matching the 1 written for true and the 0 written
            // for false.
            title = in.readByte() != 0;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGoal_amount() {
            return goal_amount;
        }

        public String getAfter_amount() {
            return after_amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOpt_type3_info() {
            return opt_type3_info;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isTitle() {
            return title;
        }

        public void setTitle(boolean title) {
            this.title = title;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(order_id);
            dest.writeString(goal_amount);
            dest.writeString(after_amount);
            dest.writeString(create_time);
            dest.writeString(opt_type3_info);
            dest.writeString(remark);
            dest.writeByte((byte) (title ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // 0 states that the entry holds no file descriptors.
            return 0;
        }

        /**
         * Android's Parcelable contract needs this public static CREATOR; it rebuilds entries one
         * at a time and sizes arrays for parcelled lists.
         */
        public static final Creator<CrystalInfoBean> CREATOR = new Creator<CrystalInfoBean>() {
            @Override
            public CrystalInfoBean createFromParcel(Parcel in) {
                return new CrystalInfoBean(in);
            }

            @Override
            public CrystalInfoBean[] newArray(int size) {
                return new CrystalInfoBean[size];
            }
        };
    }
}
