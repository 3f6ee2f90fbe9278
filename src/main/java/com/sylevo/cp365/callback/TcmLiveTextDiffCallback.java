/*
 * DiffUtil callback that compares two lists of live-text events for a RecyclerView update. Two
 * entries count as the same item when their event messages are equal. Their contents count as
 * unchanged when both event id and event time are equal.
 */
package com.sylevo.cp365.callback;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.sylevo.cp365.caibodata.TcmLiveText;

import java.util.ArrayList;

public class TcmLiveTextDiffCallback extends DiffUtil.Callback {

    private ArrayList<TcmLiveText.DataBean> newList;
    private ArrayList<TcmLiveText.DataBean> oldList;

    public TcmLiveTextDiffCallback(ArrayList<TcmLiveText.DataBean> oldList, ArrayList<TcmLiveText.DataBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TcmLiveText.DataBean oldBean = oldList.get(oldItemPosition);
        TcmLiveText.DataBean newBean = newList.get(newItemPosition);

        // Compared with equals on the old entry's values, so a null event id or time there throws
        // NullPointerException.
        if (!oldBean.getEventId().equals(newBean.getEventId())) {
            return false;
        }

        if (!oldBean.getEventTime().equals(newBean.getEventTime())) {
            return false;
        }

        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        TcmLiveText.DataBean oldBean = oldList.get(oldItemPosition);
        TcmLiveText.DataBean newBean = newList.get(newItemPosition);

        // A null event message on the old entry throws NullPointerException.
        if (!oldBean.getEventMsg().equals(newBean.getEventMsg())) {
            return false;
        }
        return true;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        // A null list counts as empty, so DiffUtil sees size 0 instead of failing.
        return newList != null ? newList.size() :0;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() :0;
    }
}
