package com.sylevo.cp365.caibodata;

import com.google.gson.Gson;

/**
 * IM signature of the user: its JSON text carries the head picture under "headPic".
 */
public class Snsbean {
    private String headPic;

    public Snsbean(String headPic) {
        this.headPic = headPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
