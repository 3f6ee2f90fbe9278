/*
 * Holds one video post as strings and can travel through an Android Parcel. writeToParcel and the
 * Parcel constructor handle the same sixteen fields in the same order, and isInner is not among
 * them. getVideoUrl reads content as a JSON array of strings with Gson and returns its first
 * element. title, pic, video_time and isInner start as empty strings; the other fields start as
 * null.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VideoBean implements Parcelable {
    private String title = "";
    private String content;
    private String post_id;
    private String user_name;
    private String pic = "";
    private String create_time;
    private String read_number;
    private String logo;
    private String comment_number;
    private String click_like;
    private String content1;
    private String channel_id;
    private String channel_name;
    private String video_time = "";
    private String post_type;
    /**
     * Not parcelled, so a copy rebuilt from a Parcel keeps the empty-string default, not the
     * sender's value.
     */
    private String isInner = "";

    public VideoBean() {
    }

    /**
     * Each readString here must match the writeString at the same position in writeToParcel;
     * inserting a field in only one of them shifts every later value. The empty defaults of title,
     * pic and video_time are overwritten here, so they become null if the sender held null.
     */
    protected VideoBean(Parcel in) {
        post_id = in.readString();
        user_name = in.readString();
        nick_name = in.readString();
        title = in.readString();
        content = in.readString();
        pic = in.readString();
        create_time = in.readString();
        read_number = in.readString();
        logo = in.readString();
        comment_number = in.readString();
        click_like = in.readString();
        content1 = in.readString();
        video_time = in.readString();
        channel_name = in.readString();
        channel_id = in.readString();
        post_type = in.readString();
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    /**
     * Declared after the CREATOR but still parcelled, as the third string in both directions.
     */
    private String nick_name;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        // Never returns null, which getVideoUrl relies on when it hands this text to Gson.
        return content == null ? "" : content;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPic() {
        return pic;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRead_number() {
        return read_number;
    }

    public String getLogo() {
        return logo;
    }

    public String getComment_number() {
        return comment_number;
    }

    public String getClick_like() {
        return click_like;
    }

    public String getContent1() {
        return content1;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setClick_like(String click_like) {
        this.click_like = click_like;
    }

    public void setComment_number(String comment_number) {
        this.comment_number = comment_number;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRead_number(String read_number) {
        this.read_number = read_number;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setIsInner(String isInner) {
        this.isInner = isInner;
    }

    public String getIsInner() {
        return isInner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(post_id);
        dest.writeString(user_name);
        dest.writeString(nick_name);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(pic);
        dest.writeString(create_time);
        dest.writeString(read_number);
        dest.writeString(logo);
        dest.writeString(comment_number);
        dest.writeString(click_like);
        dest.writeString(content1);
        dest.writeString(video_time);
        dest.writeString(channel_name);
        dest.writeString(channel_id);
        dest.writeString(post_type);
    }

    /**
     * Parses content as a JSON array of strings, so ["u1","u2"] gives u1. Empty content makes Gson
     * return null, so the method returns an empty string, as it does for an empty array. Text that
     * is not JSON of that shape makes Gson throw JsonSyntaxException. A new Gson is created on
     * each call.
     */
    public String getVideoUrl() {
        Gson gson = new Gson();
        List<String> videoUrl = gson.fromJson(getContent(), new TypeToken<List<String>>() {
        }.getType());
        if (videoUrl != null && videoUrl.size() > 0) {
            return videoUrl.get(0);
        } else {
            return "";
        }
    }
}
