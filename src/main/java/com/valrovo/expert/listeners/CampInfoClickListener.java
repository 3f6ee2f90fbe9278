/*
 * Callback that ItemHomeShendanBinding invokes with the clicked row's CampInfoBean, which may be
 * null.
 */
package com.valrovo.expert.listeners;

import com.valrovo.expert.data.CampInfoData;

public interface CampInfoClickListener {
    void onCampInfoClick(CampInfoData.CampInfoBean campInfo);
}
