// Stand-in for the Tencent IM SDK (com.tencent.TIMImageElem): an image element. The sender sets a
// local path; once the message is sent the element lists the stored sizes (Thumb, Large, Original).
package com.tencent;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    final ArrayList<TIMImage> images = new ArrayList<>();

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    /** 0 sends the original picture, 1 a compressed one (the stand-in keeps the bytes as they are). */
    public void setLevel(int level) {
    }

    /** Empty until the message holding this element has been sent. */
    public ArrayList<TIMImage> getImageList() {
        return new ArrayList<>(images);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
