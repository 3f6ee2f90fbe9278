/*
 * Holds a response made of a code and a message plus a single PubMsgBean, not a list. That bean
 * carries four figures as Strings: read_number, has_cash, my_balances and my_income_e.
 */
package com.sylevo.cp365.caibodata;

public class PubMsgData {
    private String code;
    private String message;
    /**
     * getData returns null until setData is called, so field access through it fails on a response
     * that never had data set.
     */
    private PubMsgBean data;

    public String getCode () {
        return code;
    }

    public String getMessage () {
        return message;
    }

    public PubMsgBean getData () {
        return data;
    }

    public void setCode (String code) {
        this.code = code;
    }

    public void setMessage (String message) {
        this.message = message;
    }

    public void setData (PubMsgBean data) {
        this.data = data;
    }

    /**
     * All four values are text with no parsing or checks. has_cash is a String rather than a
     * boolean, so its meaning depends on the comparison the caller makes.
     */
    public static class PubMsgBean {
        private String read_number;
        private String has_cash;
        private String my_balances;
        private String my_income_e;

        public String getRead_number () {
            return read_number;
        }

        public String getHas_cash () {
            return has_cash;
        }

        public String getMy_balances () {
            return my_balances;
        }

        public String getMy_income_e () {
            return my_income_e;
        }

        public void setRead_number (String read_number) {
            this.read_number = read_number;
        }

        public void setHas_cash (String has_cash) {
            this.has_cash = has_cash;
        }

        public void setMy_balances (String my_balances) {
            this.my_balances = my_balances;
        }

        public void setMy_income_e (String my_income_e) {
            this.my_income_e = my_income_e;
        }
    }
}
