package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Games of the user, in the game-list item form of GameSortData.
 */
public class MyGameListData extends BaseStatus {
    private List<GameSortData.DataBean.GameListBean> data;

    public List<GameSortData.DataBean.GameListBean> getData() {
        return data;
    }
}
