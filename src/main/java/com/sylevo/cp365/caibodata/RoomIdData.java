package com.sylevo.cp365.caibodata;

/**
 * Created live room: placeID is its place id.
 */
public class RoomIdData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String placeID;

        public String getPlaceID() {
            return placeID;
        }
    }
}
