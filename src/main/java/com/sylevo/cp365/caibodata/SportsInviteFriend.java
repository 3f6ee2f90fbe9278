/*
 * Holds one response whose data is a single DataEntity rather than a list, carrying a QR code URL,
 * a head image, a nick name, rules text and a total. Every accessor reads or writes a field
 * directly, and all values are strings.
 */
package com.sylevo.cp365.caibodata;

public class SportsInviteFriend {

    private String code;
    /**
     * A single object, not a list. It stays null until set, so check it before reading its fields.
     */
    private DataEntity data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataEntity {

        /**
         * The field name starts with capitals, and its accessors are getQRcodeURL and
         * setQRcodeURL.
         */
        private String QRcodeURL;
        private String headImage;
        private String nickName;
        private String rules;
        /**
         * Kept as a string, so any arithmetic on it needs parsing by the caller.
         */
        private String total;

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getQRcodeURL() {
            return QRcodeURL;
        }

        public String getRules() {
            return rules;
        }

        public String getTotal() {
            return total;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setQRcodeURL(String QRcodeURL) {
            this.QRcodeURL = QRcodeURL;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
