package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The user's messages: who did what (type "2" followed you, "3" blocked you, "1" replied, "0"
 * system), with their head picture and the time.
 */
public class NewsListData extends BaseStatus {
    private List<NewsBean> data;

    public List<NewsBean> getData() {
        return data;
    }

    public static class NewsBean {
        private String type;
        private String head;
        private String nickName;
        private String content;
        private String createTime;

        public String getType() {
            return type;
        }

        public String getHead() {
            return head;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
