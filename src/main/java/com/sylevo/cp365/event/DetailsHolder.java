/*
 * Wraps one MatchDetailsData given to the constructor and returns that same reference from
 * getDetails.
 */
package com.sylevo.cp365.event;

import com.sylevo.cp365.caibodata.MatchDetailsData;

public class DetailsHolder {

    MatchDetailsData details;

    public DetailsHolder(MatchDetailsData details) {
        this.details = details;
    }

    public MatchDetailsData getDetails() {
        return details;
    }
}
