package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Which home picture blocks to show: for each entry, type names the block and whetherShow "1"
 * shows it.
 */
public class RollState implements Serializable {

    private String resultCode;
    private String resultDesc;
    private List<ResultEntity> result = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Never null.
     */
    public List<ResultEntity> getResult() {
        return result == null ? new ArrayList<ResultEntity>() : result;
    }

    public static class ResultEntity implements Serializable {
        private String type;
        private String whetherShow;

        public String getType() {
            return type;
        }

        public String getWhetherShow() {
            return whetherShow;
        }
    }
}
