/*
 * Holds one response made of a code, a message, a list of posts (DataEntity) and a list of match
 * rows (MatchDataEntity), with every nested type Serializable so the whole tree can be passed
 * through Java serialization. Most values stay as the raw strings they arrive as. Two DataEntity
 * fields hold JSON text inside a string and are decoded with Gson only when read: content becomes
 * a Beans object through getContents, and video_url becomes a list through getVideo_urls. Nothing
 * is cached between calls, so each read parses again.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every field type reachable from here must be Serializable too; the
 * nested classes all declare it, and the List fields rely on the runtime list being serializable.
 */
public class SportsHomeInfo implements Serializable {

    /**
     * code and message are stored as given; nothing in this class checks or interprets their
     * values.
     */
    private String code;
    private String message;
    /**
     * The data and matchData lists stay null until a setter or deserializer fills them, so callers
     * must check for null before iterating.
     */
    private List<DataEntity> data;

    private List<MatchDataEntity> matchData;

    public String getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public List<MatchDataEntity> getMatchData() {
        return matchData;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMatchData(List<MatchDataEntity> matchData) {
        this.matchData = matchData;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One post entry. Apart from the two JSON-decoding getters and getCover, every accessor reads
     * or writes its field directly.
     */
    public static class DataEntity implements Serializable {
        private String channel_id;
        private String channel_name;
        private String create_time;
        private String create_time_f;
        private String post_id;
        private String title;
        /**
         * The only primitive field, so it reads 0 when never set, while the String fields read
         * null unless they have an initializer.
         */
        private int type_flag;
        private String user_name;
        private String image_flag;
        private String content;
        private String short_content;
        private String video_url;
        /**
         * getContents reparses content and overwrites this field on every call, so a value stored
         * with setContents is replaced the next time getContents runs.
         */
        private Beans contents ;
        /**
         * getCover reads only the first element of this list.
         */
        private List<String> pic;
        private String click_like;
        private String video_time;
        private String read_number;
        private String nick_name;
        private String gif_url;
        private String logo;
        private String post_type;
        private String comment_number;
        private List<String> tag_flag;
        private String content_flag;
        private String redict_zf_url;
        /**
         * These six fields start as empty strings, so an object built with the no-argument
         * constructor returns "" from their getters until a setter stores something else. A setter
         * can still store null.
         */
        private String show_url="";
        private String isTop="";
        private String isInner="";
        private String orderId="";
        private String price="";
        private String classCode="";

        public String getChannel_id() {
            return channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getClassCode() {
            return classCode;
        }

        public String getClick_like() {
            return click_like;
        }

        public String getComment_number() {
            return comment_number;
        }

        public String getContent() {
            return content;
        }

        public String getContent_flag() {
            return content_flag;
        }

        // Parses the JSON held in content into a Beans object
        public Beans getContents() {
            // A new Gson instance is made on each call. Repeated calls parse the same text again
            // and return a new Beans each time.
            Gson gson=new Gson();
            // Gson returns null for null or empty content, so this getter can return null. Text
            // that does not parse as a Beans object throws JsonSyntaxException, which is not
            // caught here.
            contents=gson.fromJson(getContent(), new TypeToken<Beans>() {
            }.getType());
            return contents;
        }

        public String getCover() {
            // Example: pic ["a.jpg","b.jpg"] gives "a.jpg". A null pic or an empty list gives "",
            // so callers never get null from this getter.
            if (pic!=null && pic.size()>0){
                return pic.get(0);
            }else {
                return "";
            }

        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreate_time_f() {
            return create_time_f;
        }

        /**
         * getFirstDate, getGuestLogo, getHostLogo, getMatchType, getPlayId, getQuickTime_day,
         * getQuickTime_time and getStatus read fields declared after the methods. They are
         * ordinary instance fields with no initializer, so each returns null until set.
         */
        public String getFirstDate() {
            return firstDate;
        }

        public String getGif_url() {
            return gif_url;
        }

        public String getGuestLogo() {
            return guestLogo;
        }

        public String getHostLogo() {
            return hostLogo;
        }

        public String getImage_flag() {
            return image_flag;
        }

        public String getIsInner() {
            return isInner;
        }

        public String getIsTop() {
            return isTop;
        }

        public String getLogo() {
            return logo;
        }

        public String getMatchType() {
            return matchType;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getOrderId() {
            return orderId;
        }

        public List<String> getPic() {
            return pic;
        }

        public String getPlayId() {
            return playId;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getPost_type() {
            return post_type;
        }

        public String getPrice() {
            return price;
        }

        public String getQuickTime_day() {
            return quickTime_day;
        }

        public String getQuickTime_time() {
            return quickTime_time;
        }

        public String getRead_number() {
            return read_number;
        }

        public String getRedict_zf_url() {
            return redict_zf_url;
        }

        public String getShort_content() {
            return short_content;
        }

        public String getShow_url() {
            return show_url;
        }

        public String getStatus() {
            return status;
        }

        public List<String> getTag_flag() {
            return tag_flag;
        }

        public String getTitle() {
            return title;
        }

        public int getType_flag() {
            return type_flag;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVideo_time() {
            return video_time;
        }

        /**
         * Returns the stored text unchanged, which getVideo_urls expects to be a JSON array. Use
         * getVideo_urls for a single decoded URL.
         */
        public String getVideo_url() {
            return video_url;
        }

        // video_url holds a JSON array of URLs; returns the first one or ""
        public String getVideo_urls() {
            Gson gson=new Gson();
            // Example: video_url ["v1.mp4","v2.mp4"] gives "v1.mp4". Both [] and a null video_url
            // give "", because Gson returns null for null input. A plain URL string that is not a
            // JSON array throws JsonSyntaxException.
            List<String> videoUrls=gson.fromJson(video_url, new TypeToken<List<String>>() {
            }.getType());
            if (videoUrls!=null && videoUrls.size()>0){
                return videoUrls.get(0);
            }else {
                return "";
            }
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public void setClick_like(String click_like) {
            this.click_like = click_like;
        }

        public void setComment_number(String comment_number) {
            this.comment_number = comment_number;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContent_flag(String content_flag) {
            this.content_flag = content_flag;
        }

        /**
         * Stores the object directly, but getContents ignores it and parses content afresh. To
         * change what getContents returns, change content through setContent.
         */
        public void setContents(Beans contents) {
            this.contents = contents;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCreate_time_f(String create_time_f) {
            this.create_time_f = create_time_f;
        }

        public void setFirstDate(String firstDate) {
            this.firstDate = firstDate;
        }

        public void setGif_url(String gif_url) {
            this.gif_url = gif_url;
        }

        public void setGuestLogo(String guestLogo) {
            this.guestLogo = guestLogo;
        }

        public void setHostLogo(String hostLogo) {
            this.hostLogo = hostLogo;
        }

        public void setImage_flag(String image_flag) {
            this.image_flag = image_flag;
        }

        public void setIsInner(String isInner) {
            this.isInner = isInner;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public void setPost_type(String post_type) {
            this.post_type = post_type;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuickTime_day(String quickTime_day) {
            this.quickTime_day = quickTime_day;
        }

        public void setQuickTime_time(String quickTime_time) {
            this.quickTime_time = quickTime_time;
        }

        public void setRead_number(String read_number) {
            this.read_number = read_number;
        }

        public void setRedict_zf_url(String redict_zf_url) {
            this.redict_zf_url = redict_zf_url;
        }

        public void setShort_content(String short_content) {
            this.short_content = short_content;
        }

        public void setShow_url(String show_url) {
            this.show_url = show_url;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTag_flag(List<String> tag_flag) {
            this.tag_flag = tag_flag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType_flag(int type_flag) {
            this.type_flag = type_flag;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        /**
         * These fields sit after the accessors that use them. Java resolves field names across the
         * whole class body, so their position has no effect.
         */
        private String status;
        private String playId;
        private String matchType;
        private String firstDate;
        private String guestLogo;
        private String hostLogo;
        private String quickTime_day;
        private String quickTime_time;

    }

    /**
     * One match row. Every value, including matchStartTime, is kept as text, so callers must parse
     * any dates or times themselves.
     */
    public static class MatchDataEntity implements Serializable{
        private String guestImage;
        private String guestName;
        private String homeImage;
        private String homeName;
        private String leagueName;
        private String location;
        private String matchStartTime;
        private String playId;
        private String postId;
        public String getGuestImage() {
            return guestImage;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getHomeImage() {
            return homeImage;
        }

        public String getHomeName() {
            return homeName;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getLocation() {
            return location;
        }

        public String getMatchStartTime() {
            return matchStartTime;
        }

        public String getPlayId() {
            return playId;
        }

        public String getPostId() {
            return postId;
        }

        public void setGuestImage(String guestImage) {
            this.guestImage = guestImage;
        }

        public void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public void setHomeImage(String homeImage) {
            this.homeImage = homeImage;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMatchStartTime(String matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }
    }

    /**
     * The shape getContents decodes from a post's content JSON: count and href as strings plus a
     * list of PicListBean entries.
     */
    public static class Beans implements  Serializable{

        private String count;
        private String href;
        private List<PicListBean> picList;

        public String getCount() {
            return count;
        }

        public String getHref() {
            return href;
        }

        /**
         * Stays null when the decoded JSON has no picList, so check before iterating.
         */
        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        /**
         * One picture entry inside Beans. Its four values are plain strings with no conversion.
         * The accessors keep a lowercase p after get/set, for example getpUrl.
         */
        public static class PicListBean implements  Serializable {

            private String pExpla;
            private String pTitle;
            private String pUrl;
            private String pSort;

            public String getpExpla() {
                return pExpla;
            }

            public String getpSort() {
                return pSort;
            }

            public String getpTitle() {
                return pTitle;
            }

            public String getpUrl() {
                return pUrl;
            }

            public void setpExpla(String pExpla) {
                this.pExpla = pExpla;
            }

            public void setpSort(String pSort) {
                this.pSort = pSort;
            }

            public void setpTitle(String pTitle) {
                this.pTitle = pTitle;
            }

            public void setpUrl(String pUrl) {
                this.pUrl = pUrl;
            }
        }
    }
}
