/*
 * Pairs a selection bean from the match data with a LiveHorseView. Both are fixed at construction
 * and returned by their getters, so anything holding an instance gets the data and its view
 * together.
 */
package com.sylevo.cp365.event;

import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;

public class SelectionView {

    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection;
    LiveHorseView horseView;

    public SelectionView(SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean, LiveHorseView horseView) {
        this.selection = selectionListBean;
        this.horseView = horseView;
    }

    public SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean getSelection() {
        return selection;
    }

    public LiveHorseView getHorseView() {
        return horseView;
    }
}
