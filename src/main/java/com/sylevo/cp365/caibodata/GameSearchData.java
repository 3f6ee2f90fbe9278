package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Game search result, in the game-list item form of GameSortData.
 */
public class GameSearchData extends BaseStatus {
    private List<GameSortData.DataBean.GameListBean> data;

    public List<GameSortData.DataBean.GameListBean> getData() {
        return data;
    }
}
