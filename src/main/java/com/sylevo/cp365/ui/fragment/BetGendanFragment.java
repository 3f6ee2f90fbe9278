/*
 * Fetches the follow-order records page by page through BetRecordListFragment; the follow type
 * takes the argument slot that the other pages use for the order type.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.BetExchangeRecord;

import io.reactivex.Observable;

/**
 * A follow-order page of BetRecordActivity: follow type "0" the orders the user launched, "1" the
 * orders the user joined.
 */
public class BetGendanFragment extends BetRecordListFragment {

    public static BetGendanFragment newInstance(String betType, String followType, String userName, String userId,
                                                String nickName, String[] shuzicaiLotteries, String[] zucaiLotteries) {
        BetGendanFragment fragment = new BetGendanFragment();
        fragment.setArguments(arguments(betType, followType, userName, userId, nickName, shuzicaiLotteries, zucaiLotteries));
        return fragment;
    }

    @Override
    protected Observable<BetExchangeRecord> request(int page, int pageSize) {
        // The call takes the user along with the type and lotteryId fields that the base class
        // keeps.
        return apiService.getGendanRecords(user(), type, lotteryId, page, pageSize);
    }
}
