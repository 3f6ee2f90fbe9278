/*
 * Holds one live room's details: creation time, title, cover, a nested location, a nested host,
 * counts and the chat and AV room ids. The private fields have no accessors in this class, so
 * toString is the only way it exposes them. The public visible and success flags are left out of
 * toString.
 */
package com.sylevo.cp365.suixinbo.chat;

public class LiveInfoJson {
    public boolean visible;
    public boolean success;
    private int createTime;
    private String title;
    private String cover;
    private LbsInfo lbs;
    private HostInfo host;
    private int admireCount;
    private String chatRoomId;
    private int avRoomId;
    private int timeSpan;
    private int watchCount;

    public LiveInfoJson() {

    }

    @Override
    public String toString() {
        return "LiveInfoJson{" +
                "createTime=" + createTime +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", lbs=" + lbs +
                ", host=" + host +
                ", admireCount=" + admireCount +
                ", chatRoomId='" + chatRoomId + '\'' +
                ", avRoomId=" + avRoomId +
                ", timeSpan=" + timeSpan +
                ", watchCount=" + watchCount +
                '}';
    }

    /**
     * A non-static inner class, so each LbsInfo instance belongs to an enclosing LiveInfoJson; the
     * same holds for HostInfo.
     */
    public class LbsInfo {
        private double longitude;
        private double latitude;
        private String address;

        @Override
        public String toString() {
            return "LBS{" +
                    "longitude=" + longitude +
                    ", latitue=" + latitude +
                    ", address='" + address + '\'' +
                    '}';
        }
    }


    public class HostInfo {
        private String uid;
        private String avatar;
        private String username;

        @Override
        public String toString() {
            return "HOST{" +
                    "uid='" + uid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }
}
