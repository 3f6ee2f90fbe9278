/*
 * Fetches the user's exchange records one page at a time through BetRecordListFragment, building
 * its arguments with the same helper as the other record pages.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.BetExchangeRecord;

import io.reactivex.Observable;

/**
 * The single page of BetRecordActivity in change mode: the user's exchange records.
 */
public class BetExChangeFragment extends BetRecordListFragment {

    public static BetExChangeFragment newInstance(String betType, String orderType, String userName, String userId,
                                                  String nickName, String[] shuzicaiLotteries, String[] zucaiLotteries,
                                                  String isChange) {
        BetExChangeFragment fragment = new BetExChangeFragment();
        android.os.Bundle args = arguments(betType, orderType, userName, userId, nickName, shuzicaiLotteries, zucaiLotteries);
        // isChange is the one extra this page adds to the common arguments, and request reads it
        // back with "" as the default.
        args.putString("isChange", isChange);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable<BetExchangeRecord> request(int page, int pageSize) {
        return apiService.getBetExchangeRecords(user(), type, getArguments().getString("isChange", ""), page, pageSize);
    }
}
