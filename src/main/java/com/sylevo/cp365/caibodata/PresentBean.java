/*
 * Describes one selectable item: a flag, an id, a name, two location strings, two cost strings and
 * the selection flag isSel. It implements Parcelable so it can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor move the same eight fields in the same order,
 * and both must be kept in step whenever a field is added.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentBean implements Parcelable {
    /**
     * Used by Android to rebuild objects: createFromParcel delegates to the Parcel constructor,
     * and newArray allocates an array of the given size with null slots.
     */
    public static final Creator<PresentBean> CREATOR = new Creator<PresentBean>() {
        @Override
        public PresentBean createFromParcel (Parcel in) {
            return new PresentBean(in);
        }

        @Override
        public PresentBean[] newArray (int size) {
            return new PresentBean[size];
        }
    };
    private String flag;
    private String giftId;
    private String name;
    private String location;
    private String gifLocation;
    private String giftCrystal;
    private String giftGold;
    private boolean isSel;

    public PresentBean (String flag, String giftId, String name, String location, String gifLocation, String giftCrystal, String giftGold, boolean isSel) {
        this.flag = flag;
        this.giftId = giftId;
        this.name = name;
        this.location = location;
        this.gifLocation = gifLocation;
        this.giftCrystal = giftCrystal;
        this.giftGold = giftGold;
        this.isSel = isSel;
    }

    /**
     * The shorter form leaves giftCrystal and giftGold null. writeToParcel still writes those
     * nulls and the Parcel constructor reads them back as null, so objects from either constructor
     * survive a round trip.
     */
    public PresentBean (String flag, String giftId, String name, String location, String gifLocation, boolean isSel) {
        this.flag = flag;
        this.giftId = giftId;
        this.name = name;
        this.location = location;
        this.gifLocation = gifLocation;
        this.isSel = isSel;
    }

    /**
     * Reads the seven Strings, then one byte for isSel, where any nonzero byte means true. The
     * order must match writeToParcel exactly, or values land in the wrong fields.
     */
    protected PresentBean (Parcel in) {
        flag = in.readString();
        giftId = in.readString();
        name = in.readString();
        location = in.readString();
        gifLocation = in.readString();
        giftCrystal = in.readString();
        giftGold = in.readString();
        isSel = in.readByte() != 0;
    }

    public boolean isSel () {
        return isSel;
    }

    /**
     * Changing the selection affects neither toString output nor equality, since this class
     * overrides neither equals nor hashCode.
     */
    public void setSel (boolean sel) {
        isSel = sel;
    }

    public String getFlag () {
        return flag;
    }

    public void setFlag (String flag) {
        this.flag = flag;
    }

    public String getGiftId () {
        return giftId;
    }

    public void setGiftId (String giftId) {
        this.giftId = giftId;
    }

    public String getName () {
        return name;
    }

    public void setName (String name) {
        this.name = name;
    }

    public String getLocation () {
        return location;
    }

    public void setLocation (String location) {
        this.location = location;
    }

    public String getGifLocation () {
        return gifLocation;
    }

    public void setGifLocation (String gifLocation) {
        this.gifLocation = gifLocation;
    }

    public String getGiftCrystal () {
        return giftCrystal;
    }

    public void setGiftCrystal (String giftCrystal) {
        this.giftCrystal = giftCrystal;
    }

    public String getGiftGold () {
        return giftGold;
    }

    public void setGiftGold (String giftGold) {
        this.giftGold = giftGold;
    }

    @Override
    public String toString () {
        // Covers only the seven String fields; a null field prints as the text null inside its
        // quotes.
        return "PresentBean{" +
                "flag='" + flag + '\'' +
                ", giftId='" + giftId + '\'' +
                ", name='" + name + '\'' +
                ", location='" + location + '\'' +
                ", gifLocation='" + gifLocation + '\'' +
                ", giftCrystal='" + giftCrystal + '\'' +
                ", giftGold='" + giftGold + '\'' +
                '}';
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        dest.writeString(flag);
        dest.writeString(giftId);
        dest.writeString(name);
        dest.writeString(location);
        dest.writeString(gifLocation);
        dest.writeString(giftCrystal);
        dest.writeString(giftGold);
        dest.writeByte((byte) (isSel ? 1 : 0));
    }
}
