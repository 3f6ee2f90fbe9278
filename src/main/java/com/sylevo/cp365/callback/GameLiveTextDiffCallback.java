/*
 * DiffUtil callback that compares two lists of live-text entries so a RecyclerView update can be
 * computed. Two entries count as the same item when their content strings are equal. Their
 * contents count as unchanged when both id and time are equal.
 */
package com.sylevo.cp365.callback;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.sylevo.cp365.caibodata.GameLiveTextBean;

import java.util.ArrayList;

public class GameLiveTextDiffCallback extends DiffUtil.Callback {

    private ArrayList<GameLiveTextBean.DataBean> newList;
    private ArrayList<GameLiveTextBean.DataBean> oldList;

    public GameLiveTextDiffCallback(ArrayList<GameLiveTextBean.DataBean> oldList, ArrayList<GameLiveTextBean.DataBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GameLiveTextBean.DataBean oldBean = oldList.get(oldItemPosition);
        GameLiveTextBean.DataBean newBean = newList.get(newItemPosition);

        // Compared with equals on the old entry's values, so a null id or time there throws
        // NullPointerException.
        if (!oldBean.getId().equals(newBean.getId())) {
            return false;
        }

        if (!oldBean.getTime().equals(newBean.getTime())) {
            return false;
        }

        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        GameLiveTextBean.DataBean oldBean = oldList.get(oldItemPosition);
        GameLiveTextBean.DataBean newBean = newList.get(newItemPosition);

        // A null content on the old entry throws NullPointerException.
        if (!oldBean.getContent().equals(newBean.getContent())) {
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
