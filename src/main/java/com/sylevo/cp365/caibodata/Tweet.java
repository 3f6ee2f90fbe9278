/*
 * Holds one post, with its optional quoted root post, as public and private text fields, and turns
 * stored content into display text. getContent and getRootContent both add a trailing space, then
 * pass the text through replaceEmoticon, which rewrites face image tags into short bracketed
 * codes, and then through TextFilter.filter. The remaining getters choose between two fields,
 * falling back to a private one when the public one is null or empty.
 */
package com.sylevo.cp365.caibodata;

import android.text.TextUtils;

import com.google.common.base.Optional;
import com.sylevo.cp365.image.TextFilter;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tweet implements Serializable {
    /**
     * Matches an img tag whose http src ends in /style/images/faces/F, then digits and .gif,
     * closed by /> with no space before it. It is compiled once and shared by all calls.
     */
    private static Pattern mEmoticonPattern = Pattern.compile("<img src=\"http://([\\w-]+\\.)+[\\w-]+(/[./?%&=]*)?/style/images/faces/F[0-9]+.gif\"/>");
    public String timeformate;
    public String orignal_id;
    public String count_dz;
    public String content_ref;
    public String nick_name_ref;
    public String date_created_ref;
    public String topicid_ref;
    public String mid_image_ref;
    public String attach_small_ref;
    public String lottery_id_ref;
    public String attach_type_ref;
    public String source_ref;
    public String attach_ref;
    public String count_zf_ref;
    public String count_sc_ref;
    public String count_pl_ref;
    public String oriDelFlag;
    public String oriDelMsg;

    public String intro;
    public String attach_small;
    public String lottery_id;
    public String topicid;
    public String praisestate;

    public String mid_image;
    public String blogCount;
    public String attach_type;
    public String count_sc;

    public String count_pl;
    public String userid;
    public String vip;

    public String content;
    public String nick_name;
    public String attach;
    public String isCc;
    public String blogtype;

    public String image_s;
    public String image_b;
    public String newstitle;
    public String type_news1;
    public String type;
    public String news_type;
    public String source;
    public String count_zf;
    public String issue;
    /**
     * The private fields id, rec_content, date_created and count_zt are read only as fallbacks by
     * the getters below.
     */
    private String id;
    private String rec_content;
    private String date_created;
    private String count_zt;

    /**
     * 将文字表情替换为表情简写，例如：将<img src="http://host/style/images/faces/F101.gif"/>
     * 替换为[101]
     *
     * @param text 原始的输入字符串
     * @return 替换后的字符串
     */
    public static String replaceEmoticon(String text) {
        // text must not be null, since matcher(null) throws NullPointerException; the getters
        // below make sure it never is.
        StringBuffer buffer = new StringBuffer();
        Matcher matcher = mEmoticonPattern.matcher(text);
        int lastEnd = 0;
        while (matcher.find()) {
            int beginIndex = matcher.start();
            int endIndex = matcher.end();
            if (endIndex <= beginIndex || beginIndex < 0) {
                continue;
            }
            // Copies the plain text between the previous match and this one before the bracketed
            // code is written, so a<img .../F12.gif"/>b becomes a[12]b.
            buffer.append(text.substring(lastEnd, beginIndex));
            String group = text.substring(beginIndex, endIndex);
            // The match ends in the digits after the last /F, then the 7-character tail .gif"/>.
            // For example, .../F101.gif"/> gives 101, which is written out as [101].
            int index = group.lastIndexOf("/F") + 2;
            String emoticonId = group.substring(index, group.length() - 7);
            buffer.append("[");
            buffer.append(emoticonId);
            buffer.append("]");
            lastEnd = endIndex;
        }
        // Appends whatever follows the last match; with no match lastEnd is 0 and the whole text
        // is copied.
        if (lastEnd < text.length()) {
            buffer.append(text.subSequence(lastEnd, text.length()));
        }
        return buffer.toString();
    }

    public String getContent() {
        // Falls back to rec_content when content is null or empty, and a null result becomes an
        // empty string, so replaceEmoticon always gets non-null input.
        String temp = TextUtils.isEmpty(content) ? rec_content : content;
        temp = (temp == null ? "" : temp) + " ";
        return TextFilter.filter(replaceEmoticon(temp));
    }

    public String getRootContent() {
        String temp = Optional.fromNullable(content_ref).or("");
        temp = temp + " ";
        return TextFilter.filter(replaceEmoticon(temp));
    }

    public String getTopicid() {
        return TextUtils.isEmpty(topicid) ? id : topicid;
    }

    public String getFormateTime() {
        return TextUtils.isEmpty(timeformate) ? date_created : timeformate;
    }

    public boolean isHaveRoot() {
        // An empty id and the string 0 both mean there is no root post.
        return !TextUtils.isEmpty(orignal_id) && !orignal_id.equals("0");
    }

    public boolean isHaveImage() {
        return !TextUtils.isEmpty(attach);
    }

    public String getRetweetCount() {
        return TextUtils.isEmpty(count_zf) ? count_zt : count_zf;
    }

    public boolean isHaveRootImage() {
        return !TextUtils.isEmpty(attach_ref);
    }
}
