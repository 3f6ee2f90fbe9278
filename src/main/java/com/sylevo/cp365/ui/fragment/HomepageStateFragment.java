/*
 * Lists SportsHomeInfo entries filtered by the name given to newInstance, loading them 20 at a
 * time into a RecyclerView through RecommendAdapter and LoadMoreFooter. The name is read in
 * onCreate and the adapter and footer are built in onViewCreated. The first load starts in
 * onActivityCreated, which runs after the view exists, so the response handler can reach binding,
 * adapter and loadMoreHelper. page holds the next page to request and advances only on a
 * successful response.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentHomepageStateBinding;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.api.ErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreFooter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomepageStateFragment extends BaseFragment {
    private String chosenName = "";
    private RecommendAdapter adapter;

    /**
     * Shared with the adapter: the response handler changes this list and then notifies the
     * adapter.
     */
    private ArrayList<SportsHomeInfo.DataEntity> items = new ArrayList<>();
    private LoadMoreFooter loadMoreHelper;
    private int page;
    FragmentHomepageStateBinding binding;

    public HomepageStateFragment() {

    }

    public static HomepageStateFragment newInstance(String chosenName) {
        HomepageStateFragment fragment = new HomepageStateFragment();
        Bundle args = new Bundle();
        args.putString("state_chosenName", chosenName);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are touched.
        apiService.getSportsHomeInfo(20, page, getUserName(), chosenName)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SportsHomeInfo>() {
            @Override
            public void accept(SportsHomeInfo sportsHomeInfo) {
                // Only code "0000" counts as success. Any other response changes nothing and
                // leaves page and the list as they were.
                if (sportsHomeInfo != null && "0000".equals(sportsHomeInfo.getCode())) {
                    // A refresh replaces the list and shows the empty text only when its first
                    // page has no entries.
                    if (refresh) {
                        items.clear();
                        if (sportsHomeInfo.getData().size() == 0) {
                            binding.emptyText.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyText.setVisibility(View.GONE);
                        }
                    }
                    // Advancing only after success means the next load-more asks for the following
                    // page; after a refresh to page 1, page becomes 2.
                    page = page + 1;
                    items.addAll(sportsHomeInfo.getData());
                    adapter.notifyDataSetChanged();
                    // Fewer than 20 entries marks the last page: 7 returned passes true, while a
                    // full 20 passes false and keeps load-more available.
                    loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() < 20);

                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chosenName = getArguments().getString("state_chosenName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homepage_state, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new RecommendAdapter(getActivity(), items);
        // Reaching the footer loads the next page without clearing the list. The footer's refresh
        // callback is empty, so a refresh from the footer does nothing.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
            }
        }, binding.recyclerView, adapter);
    }

}
