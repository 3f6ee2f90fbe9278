/*
 * Fetches the user's ordinary bet orders page by page through BetRecordListFragment, built from
 * the same argument set as the other record pages.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.BetExchangeRecord;

import io.reactivex.Observable;

/**
 * The first page of BetRecordActivity: the user's ordinary bet orders.
 */
public class BetOrderFragment extends BetRecordListFragment {

    public static BetOrderFragment newInstance(String betType, String orderType, String userName, String userId,
                                               String nickName, String[] shuzicaiLotteries, String[] zucaiLotteries) {
        BetOrderFragment fragment = new BetOrderFragment();
        fragment.setArguments(arguments(betType, orderType, userName, userId, nickName, shuzicaiLotteries, zucaiLotteries));
        return fragment;
    }

    @Override
    protected Observable<BetExchangeRecord> request(int page, int pageSize) {
        // This takes the same arguments as the follow-order page; only the endpoint,
        // getBetOrderRecords, differs.
        return apiService.getBetOrderRecords(user(), type, lotteryId, page, pageSize);
    }
}
