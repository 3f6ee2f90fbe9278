package com.sylevo.cp365.caibodata;

/**
 * Created live room: placeID is its place id, roomID its room (IM group) id.
 */
public class RoomIdData extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String placeID;
        private String roomID;

        /** The room (IM group) id of the created room. */
        public String getRoomID() {
            return roomID;
        }

        public String getPlaceID() {
            return placeID;
        }
    }
}
