package com.valrovo.expert.data;

/**
 * Whether the odds of a basketball plan changed since it was published: result.changeStatus "0"
 * unchanged, "1" changed.
 */
public class BasketballSpCheck {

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
        private String changeStatus;

        public String getChangeStatus() {
            return changeStatus;
        }
    }
}
