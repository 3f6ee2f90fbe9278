package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of expert plans (jingcai or Asian handicap). resultCode "0000" means success.
 */
public class SearchSpecialistSchemeOut implements Serializable {

    private String resultCode;
    private String resultDesc;
    private ResultEntity result = new ResultEntity();

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        private PageInfo pageInfo = new PageInfo();
        private List<SearchSpecialistScheme> data = new ArrayList<>();

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        /**
         * Never null: a reply without data gives an empty list.
         */
        public List<SearchSpecialistScheme> getData() {
            return data == null ? new ArrayList<SearchSpecialistScheme>() : data;
        }
    }
}
