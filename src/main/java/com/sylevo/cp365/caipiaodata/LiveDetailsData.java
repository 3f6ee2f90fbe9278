package com.sylevo.cp365.caipiaodata;

import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveListData;

/**
 * Details of one live room. Its entry comes under the key dataList.
 */
public class LiveDetailsData extends BaseStatus {
    private DetailBean dataList;

    public DetailBean getDataList() {
        return dataList;
    }

    /**
     * A room entry as in the room list, plus liveFlag: "0" while the room is live.
     */
    public static class DetailBean extends LiveListData.DataListBean {
        private String liveFlag;

        public String getLiveFlag() {
            return liveFlag;
        }
    }
}
