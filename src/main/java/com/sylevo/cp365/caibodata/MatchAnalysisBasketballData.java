/*
 * Holds one basketball match's header fields, an optional ActionBean of per-period and summary
 * scores, and an optional LiveUrlBean listing video links. Every score, id and flag is kept as a
 * String, and only the video entries use int. No method derives one field from another or checks a
 * value. Each getter hands back the stored reference and each setter overwrites it, so a nested
 * bean or list read from one object and changed elsewhere is seen by every holder of that object.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MatchAnalysisBasketballData {

    /**
     * Unset String fields stay null and are never defaulted, so callers must null-check before
     * comparing or parsing. Integer.parseInt on null or non-numeric text throws
     * NumberFormatException.
     */
    private String stateCode;
    private String isAttention;
    private String status;
    private String matchStartTime;
    private String matchNo;
    /**
     * The field name starts with a capital letter while its accessors are getHostscore and
     * setHostscore. Code that reaches the field by its exact name rather than through the
     * accessors must use the capital form. Guestscore works the same way.
     */
    private String Hostscore;
    /**
     * hostName and host_name, and likewise guestName and guest_name, are separate fields with
     * separate accessors. Setting one never changes the other, so they agree only if whoever fills
     * the object sets both.
     */
    private String hostName;
    private String hostflg;
    private String Guestscore;
    private String guestName;
    private String guestflg;
    private String host_id;
    private String host_name;
    private String guest_id;
    private String guest_name;
    private String season_type;
    private String is_nba;
    private String playId;
    private String state;
    private String season;
    private String liansainame;

    /**
     * Declared ahead of the field it returns, which Java allows for instance fields. It returns
     * the stored LiveUrlBean, or null when none was set.
     */
    public LiveUrlBean getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(LiveUrlBean liveUrl) {
        this.liveUrl = liveUrl;
    }

    private LiveUrlBean liveUrl;

    /**
     * Null until setAction is called, so reading scores through getAction() needs a null check
     * first.
     */
    private ActionBean action;

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    /**
     * Groups team names, logos, the match time and score strings by period and in total. No field
     * is computed from the others here: a total or a half score stays consistent with the period
     * scores only if the code filling the bean keeps them so. Changing a score field's type means
     * updating its getter and setter to match, because each pair mirrors its field exactly.
     */
    public static class ActionBean {

        private String guest_name;
        private String league_name;
        private String yszf;
        private String halfHostScore;
        private String guest_score;
        private String forthGuestScore;
        private String host_name;
        private String fencha;
        private String secondHostScore;
        private String firstGuestScore;
        private String match_time;
        private String guest_logo;
        private String host_logo;
        private String host_score;
        private String firstHostScore;
        private String thirdGuestScore;
        private String secondGuestScore;
        private String forthHostScore;
        private String thirdHostScore;
        private String zongfen;
        private String actiontxt;
        private String halfGuestScore;

        /**
         * Each accessor in ActionBean returns or replaces one String field unchanged, with null
         * and empty allowed.
         */
        public String getGuest_name() {
            return guest_name;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getYszf() {
            return yszf;
        }

        public void setYszf(String yszf) {
            this.yszf = yszf;
        }

        public String getHalfHostScore() {
            return halfHostScore;
        }

        public void setHalfHostScore(String halfHostScore) {
            this.halfHostScore = halfHostScore;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public void setGuest_score(String guest_score) {
            this.guest_score = guest_score;
        }

        public String getForthGuestScore() {
            return forthGuestScore;
        }

        public void setForthGuestScore(String forthGuestScore) {
            this.forthGuestScore = forthGuestScore;
        }

        public String getHost_name() {
            return host_name;
        }

        public void setHost_name(String host_name) {
            this.host_name = host_name;
        }

        public String getFencha() {
            return fencha;
        }

        public void setFencha(String fencha) {
            this.fencha = fencha;
        }

        public String getSecondHostScore() {
            return secondHostScore;
        }

        public void setSecondHostScore(String secondHostScore) {
            this.secondHostScore = secondHostScore;
        }

        public String getFirstGuestScore() {
            return firstGuestScore;
        }

        public void setFirstGuestScore(String firstGuestScore) {
            this.firstGuestScore = firstGuestScore;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getGuest_logo() {
            return guest_logo;
        }

        public void setGuest_logo(String guest_logo) {
            this.guest_logo = guest_logo;
        }

        public String getHost_logo() {
            return host_logo;
        }

        public void setHost_logo(String host_logo) {
            this.host_logo = host_logo;
        }

        public String getHost_score() {
            return host_score;
        }

        public void setHost_score(String host_score) {
            this.host_score = host_score;
        }

        public String getFirstHostScore() {
            return firstHostScore;
        }

        public void setFirstHostScore(String firstHostScore) {
            this.firstHostScore = firstHostScore;
        }

        public String getThirdGuestScore() {
            return thirdGuestScore;
        }

        public void setThirdGuestScore(String thirdGuestScore) {
            this.thirdGuestScore = thirdGuestScore;
        }

        public String getSecondGuestScore() {
            return secondGuestScore;
        }

        public void setSecondGuestScore(String secondGuestScore) {
            this.secondGuestScore = secondGuestScore;
        }

        public String getForthHostScore() {
            return forthHostScore;
        }

        public void setForthHostScore(String forthHostScore) {
            this.forthHostScore = forthHostScore;
        }

        public String getThirdHostScore() {
            return thirdHostScore;
        }

        public void setThirdHostScore(String thirdHostScore) {
            this.thirdHostScore = thirdHostScore;
        }

        public String getZongfen() {
            return zongfen;
        }

        public void setZongfen(String zongfen) {
            this.zongfen = zongfen;
        }

        public String getActiontxt() {
            return actiontxt;
        }

        public void setActiontxt(String actiontxt) {
            this.actiontxt = actiontxt;
        }

        public String getHalfGuestScore() {
            return halfGuestScore;
        }

        public void setHalfGuestScore(String halfGuestScore) {
            this.halfGuestScore = halfGuestScore;
        }
    }


    /**
     * Bundles a single cartoonLiveUrl string with two lists of video entries. Any of the three may
     * be null independently, and an empty list is also possible, so callers must check both null
     * and size.
     */
    public static class LiveUrlBean {
        private String cartoonLiveUrl;
        private List<VideoLiveUrlListBean> videoLiveUrlList;
        private List<VideoJiJinUrlListBean> videoJiJinUrlList;

        public String getCartoonLiveUrl() {
            return cartoonLiveUrl;
        }

        public void setCartoonLiveUrl(String cartoonLiveUrl) {
            this.cartoonLiveUrl = cartoonLiveUrl;
        }

        /**
         * Returns the list itself rather than a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<VideoLiveUrlListBean> getVideoLiveUrlList() {
            return videoLiveUrlList;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show up here.
         */
        public void setVideoLiveUrlList(List<VideoLiveUrlListBean> videoLiveUrlList) {
            this.videoLiveUrlList = videoLiveUrlList;
        }

        public List<VideoJiJinUrlListBean> getVideoJiJinUrlList() {
            return videoJiJinUrlList;
        }

        public void setVideoJiJinUrlList(List<VideoJiJinUrlListBean> videoJiJinUrlList) {
            this.videoJiJinUrlList = videoJiJinUrlList;
        }

        /**
         * Its int fields (status, type, play_id, id) default to 0 when never set, so 0 cannot be
         * told apart from an unset value. Its String fields default to null.
         */
        public static class VideoLiveUrlListBean {

            private String video_name;
            private int status;
            private String video_url;
            private int type;
            private int play_id;
            private String video_image;
            private int id;

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPlay_id() {
                return play_id;
            }

            public void setPlay_id(int play_id) {
                this.play_id = play_id;
            }

            public String getVideo_image() {
                return video_image;
            }

            public void setVideo_image(String video_image) {
                this.video_image = video_image;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Has the same fields as VideoLiveUrlListBean but is a separate type. A List of one cannot
         * be assigned to a List of the other, so moving entries between the two lists means
         * copying each field across.
         */
        public static class VideoJiJinUrlListBean {

            private String video_name;
            private int status;
            private String video_url;
            private int type;
            private int play_id;
            private String video_image;
            private int id;

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPlay_id() {
                return play_id;
            }

            public void setPlay_id(int play_id) {
                this.play_id = play_id;
            }

            public String getVideo_image() {
                return video_image;
            }

            public void setVideo_image(String video_image) {
                this.video_image = video_image;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }

    /**
     * The top-level accessors from here down each return or overwrite one String field unchanged,
     * with no trimming or null handling.
     */
    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    /**
     * Returns the capitalised Hostscore field, which is independent of ActionBean's host_score.
     * The two can hold different text for the same match.
     */
    public String getHostscore() {
        return Hostscore;
    }

    public void setHostscore(String Hostscore) {
        this.Hostscore = Hostscore;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostflg() {
        return hostflg;
    }

    public void setHostflg(String hostflg) {
        this.hostflg = hostflg;
    }

    public String getGuestscore() {
        return Guestscore;
    }

    public void setGuestscore(String Guestscore) {
        this.Guestscore = Guestscore;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestflg() {
        return guestflg;
    }

    public void setGuestflg(String guestflg) {
        this.guestflg = guestflg;
    }

    public String getHost_id() {
        return host_id;
    }

    public void setHost_id(String host_id) {
        this.host_id = host_id;
    }

    /**
     * Returns host_name, not hostName. The two are different fields, so pick the accessor that
     * matches the field the caller actually filled.
     */
    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public String getGuest_id() {
        return guest_id;
    }

    public void setGuest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    /**
     * Returns guest_name, kept separately from guestName, which getGuestName returns.
     */
    public String getGuest_name() {
        return guest_name;
    }

    public void setGuest_name(String guest_name) {
        this.guest_name = guest_name;
    }

    public String getSeason_type() {
        return season_type;
    }

    public void setSeason_type(String season_type) {
        this.season_type = season_type;
    }

    public String getIs_nba() {
        return is_nba;
    }

    public void setIs_nba(String is_nba) {
        this.is_nba = is_nba;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getLiansainame() {
        return liansainame;
    }

    public void setLiansainame(String liansainame) {
        this.liansainame = liansainame;
    }
}
