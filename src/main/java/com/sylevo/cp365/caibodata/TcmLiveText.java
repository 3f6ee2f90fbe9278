/*
 * Holds a reply with a code, a message and a list of DataBean entries, each an event time and
 * message with an id, and can be passed through an Android Parcel.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TcmLiveText implements Parcelable {

    private String code;
    private String message;

    private List<DataBean> data;

    /**
     * Reads fields in the same order writeToParcel wrote them, code then message; changing one
     * order without the other swaps the two values. data is neither written nor read, so an
     * instance rebuilt from a Parcel has a null list.
     */
    protected TcmLiveText(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    public static final Creator<TcmLiveText> CREATOR = new Creator<TcmLiveText>() {
        @Override
        public TcmLiveText createFromParcel(Parcel in) {
            return new TcmLiveText(in);
        }

        @Override
        public TcmLiveText[] newArray(int size) {
            return new TcmLiveText[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }

    public static class DataBean {

        private String eventId = "";
        private String eventTime = "";
        private String eventMsg = "";

        /**
         * Sets only time and message; eventId keeps its empty-string default until setEventId is
         * called.
         */
        public DataBean(String eventTime, String eventMsg) {
            this.eventTime = eventTime;
            this.eventMsg = eventMsg;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getEventMsg() {
            return eventMsg;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public void setEventMsg(String eventMsg) {
            this.eventMsg = eventMsg;
        }
    }
}
