/*
 * Holder for a code, a message and one DataBean with three upper-case text fields. Both classes
 * have toString methods that print every field.
 */
package com.sylevo.cp365.caibodata;

public class LiveCloseMember {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Builds the text by concatenation, so nulls print as null and the nested bean uses its own
     * toString. With code "0", message "ok" and no data, the result is LiveCloseMember{code='0',
     * message='ok', data=null}.
     */
    @Override
    public String toString() {
        return "LiveCloseMember{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Field names are upper case and the accessors repeat them exactly, e.g. getWATCHNUMTOTAL;
     * WATCHNUMTOTAL is held as text, not as a number.
     */
    public static class DataBean {

        private String WATCHNUMTOTAL;
        private String NICK_NAME;
        private String ROOMIMAGE;

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public String getROOMIMAGE() {
            return ROOMIMAGE;
        }

        public String getWATCHNUMTOTAL() {
            return WATCHNUMTOTAL;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
        }

        public void setROOMIMAGE(String ROOMIMAGE) {
            this.ROOMIMAGE = ROOMIMAGE;
        }

        public void setWATCHNUMTOTAL(String WATCHNUMTOTAL) {
            this.WATCHNUMTOTAL = WATCHNUMTOTAL;
        }

        /**
         * Wraps each value in single quotes; a null field prints as 'null' with the quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "WATCHNUMTOTAL='" + WATCHNUMTOTAL + '\'' +
                    ", NICK_NAME='" + NICK_NAME + '\'' +
                    ", ROOMIMAGE='" + ROOMIMAGE + '\'' +
                    '}';
        }
    }
}
