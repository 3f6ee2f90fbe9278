package com.sylevo.cp365.adapter;

import android.content.Context;

import com.sylevo.cp365.caibodata.MatchBasketData;
import com.sylevo.cp365.caibodata.MatchOddsData;
import com.sylevo.cp365.ui.activity.MatchOddsBasketDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Odds of one match by company (basketball): a row shows the company and its latest odds; a tap opens the
 * change history of all companies (MatchOddsBasketDetailActivity), with the odds type (1 European, 2 Asian, 3 totals) and
 * the team names.
 */
public class BasketOddsAdapter extends OddsAdapter {

    private final List<MatchBasketData.BallBean> odds;

    public BasketOddsAdapter(Context context, List<MatchBasketData.BallBean> odds) {
        super(context, odds);
        this.odds = odds;
    }

    @Override
    protected String middle(MatchOddsData.OddsBean.ChangeBean latest) {
        return latest.getPankou();
    }

    @Override
    protected void openDetail() {
        MatchOddsBasketDetailActivity.start(context, oddsType, hostName, guestName, new ArrayList<>(odds));
    }
}
