/*
 * ActivityRequest subclass that carries a count and a label. The type passed to the constructor
 * goes to the superclass, while setType writes into count.
 */
package com.sylevo.caibo.prize;

import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.request.ActivityRequest;

public class PrizeRecord extends ActivityRequest {
    int count;
    String label;


    public PrizeRecord(ActivityHandler handler, int type) {
        super(handler, type);
    }

    public void setType(int type) {
        // The argument named type is stored as count, which getCount returns.
        this.count = type;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
