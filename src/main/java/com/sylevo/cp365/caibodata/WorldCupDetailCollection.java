/*
 * Holds a reply with a code, a message and a LiveInfoBean that wraps one list of
 * VideoJiJinUrlListBean entries, each a set of text fields for a video. Callers reach an entry
 * through getLiveInfo and then getVideoJiJinUrlList, checking for null at each level because no
 * field has a default.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class WorldCupDetailCollection {

    private String code;
    private String message;
    private LiveInfoBean liveInfo;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LiveInfoBean getLiveInfo() {
        return liveInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLiveInfo(LiveInfoBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    /**
     * A wrapper around a single list. A missing wrapper, a missing list and an empty list are
     * separate states, and callers must handle each one.
     */
    public static class LiveInfoBean {
        private List<VideoJiJinUrlListBean> videoJiJinUrlList;

        public List<VideoJiJinUrlListBean> getVideoJiJinUrlList() {
            return videoJiJinUrlList;
        }

        public void setVideoJiJinUrlList(List<VideoJiJinUrlListBean> videoJiJinUrlList) {
            this.videoJiJinUrlList = videoJiJinUrlList;
        }

        public static class VideoJiJinUrlListBean {

            /**
             * video_url and video_image are kept as given; nothing here checks that they are well
             * formed.
             */
            private String video_url;
            /**
             * id and play_id are separate identifiers stored side by side; neither is derived from
             * the other.
             */
            private String id;
            private String play_id;
            private String video_name;
            private String video_image;
            /**
             * status and type are free text and no set of allowed values is enforced here, so
             * comparisons against them happen in callers.
             */
            private String status;
            private String type;

            public String getVideo_url() {
                return video_url;
            }

            public String getId() {
                return id;
            }

            public String getPlay_id() {
                return play_id;
            }

            public String getVideo_name() {
                return video_name;
            }

            public String getVideo_image() {
                return video_image;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPlay_id(String play_id) {
                this.play_id = play_id;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public void setVideo_image(String video_image) {
                this.video_image = video_image;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
