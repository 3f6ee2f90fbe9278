package com.sylevo.common.wxapi;

/**
 * App keys of the third-party SDKs (WeChat, QQ, Weibo) and the addresses of their open APIs.
 * The API addresses are a setting: the system properties caibo.weixin.api and caibo.weibo.api
 * replace the real hosts (tests point them at the local backend stand-in).
 */
public final class Constants {

    public static final String WeChat_APP_ID = "YOUR_WECHAT_APP_ID";
    /** Same key as WeChat_APP_ID; most callers use this name. */
    public static final String APP_ID = WeChat_APP_ID;
    public static final String WeChat_AppSecret = "YOUR_WECHAT_APP_SECRET";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_SCOPE = "all";

    public static final String WeiBo_APP_ID = "YOUR_WEIBO_APP_KEY";
    public static final String WeiBo_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String WeiBo_SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,invitation_write";

    public static final String WEIXIN_API_PROPERTY = "caibo.weixin.api";
    public static final String WEIBO_API_PROPERTY = "caibo.weibo.api";

    private Constants() {
    }

    /** Base of the WeChat open API, ending in "/" (e.g. + "sns/oauth2/access_token"). */
    public static String weixinApi() {
        return base(WEIXIN_API_PROPERTY, "https://api.weixin.qq.com/");
    }

    /** Base of the Weibo open API, ending in "/" (e.g. + "2/users/show.json"). */
    public static String weiboApi() {
        return base(WEIBO_API_PROPERTY, "https://api.weibo.com/");
    }

    private static String base(String property, String fallback) {
        String url = System.getProperty(property);
        if (url == null || url.trim().length() == 0) {
            return fallback;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
