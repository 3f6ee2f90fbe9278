package com.sylevo.cp365.caibodata;

/**
 * Reading count of the user and whether cash is shown (has_cash "1").
 */
public class Mine extends BaseStatus {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String read_number;
        private String has_cash;

        public String getRead_number() {
            return read_number;
        }

        public String getHas_cash() {
            return has_cash;
        }
    }
}
