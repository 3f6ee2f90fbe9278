/*
 * Holds the reply listing the experts the user follows. The result list starts empty, and
 * getResult never returns null.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The experts the user follows. resultCode "0000" means success.
 */
public class SpecialistCustomizeFourBean implements Serializable {

    private String resultCode;
    private String resultDesc;
    private List<SpecialistCustomizeFour> result = new ArrayList<>();

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    /**
     * Never null.
     */
    public List<SpecialistCustomizeFour> getResult() {
        // A null field yields a fresh list on each call, so additions to it are lost.
        return result == null ? new ArrayList<SpecialistCustomizeFour>() : result;
    }
}
