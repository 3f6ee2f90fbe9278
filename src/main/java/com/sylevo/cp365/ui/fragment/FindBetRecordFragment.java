/*
 * Lists the user's question bets by feeding the base paging class a request, a row extractor and
 * an adapter. The base supplies the page and page size and owns the records list. betType, read
 * from the arguments, picks which kind of bet is asked for.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.adapter.FindBetRecordAdapter;
import com.sylevo.cp365.caibodata.FindBettingRecordListData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's A/B question bets of one kind ("0004" 你问我猜, "0005" match questions), 20 a page,
 * newest first; a row opens FindBetRecordDetailActivity.
 */
public class FindBetRecordFragment extends PagedRecordFragment<FindBettingRecordListData, FindBettingRecordListData.DataBean> {
    String betType;

    public static FindBetRecordFragment newInstance(String betType) {
        Bundle args = new Bundle();
        args.putString("TYPE", betType);
        FindBetRecordFragment fragment = new FindBetRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to "0004" when TYPE is missing; the arguments themselves must be set, as
        // newInstance does.
        betType = getArguments().getString("TYPE", "0004");
    }

    @Override
    protected Observable<FindBettingRecordListData> request(int page, int pageSize) {
        return apiService.getFindBetRecordList(getUserName(), betType, page, pageSize);
    }

    @Override
    protected List<FindBettingRecordListData.DataBean> rows(FindBettingRecordListData data) {
        // A reply without data gives an empty list, so the base always receives a list.
        return data.getData() == null ? new ArrayList<FindBettingRecordListData.DataBean>() : data.getData();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter wraps the base's records list, so rows added by the base show after it
        // notifies.
        return new FindBetRecordAdapter(records);
    }
}
