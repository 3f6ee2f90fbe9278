/*
 * Plain Serializable holder for a response whose result is a single text value alongside a result
 * code and description; all three start null and change only through their setters.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;

public class ResultState implements Serializable{

    private String result;
    private String resultCode;
    private String resultDesc;

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
