package com.valrovo.expert.data;

/**
 * Reply to buying an expert plan or checking whether the user owns it. resultCode "0000" means the
 * call worked; the outcome is in result.code: "0000" bought (or already owned), "0301" balance too
 * low, "0400" not bought yet; result.info describes other outcomes.
 */
public class BuyProjectBean {

    private String resultCode;
    private String resultDesc;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String code;
        private String info;

        public String getCode() {
            return code;
        }

        public String getInfo() {
            return info;
        }
    }
}
