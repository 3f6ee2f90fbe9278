/*
 * A paging base class in which D is one answer and T one row. loadData(refresh) carries every
 * load: a refresh resets page to 1, request(page, PAGE_SIZE) runs on the io scheduler, and rows(D)
 * extracts the list on the main thread. page advances only after rows returns a non-null list.
 * Loads start in onActivityCreated, on pull-to-refresh and through LoadMoreFooter's doLoadMore and
 * doRefresh callbacks. mPtrFrameLayout is used in onViewCreated and tv_empty on the first answer,
 * so both must be assigned by then.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the user's records, 20 a page: pull-to-refresh reloads page 1, scrolling to the end loads
 * the next page, and tv_empty shows when the first page is empty. Subclasses name the request, the
 * rows of an answer (D) and the adapter over {@link #records}.
 */
public abstract class PagedRecordFragment<D, T> extends BaseFragment {
    static final int PAGE_SIZE = 20;

    PtrFrameLayout mPtrFrameLayout;
    TextView tv_empty;

    /**
     * Subclass adapters show this list; it is cleared only when a refreshed answer arrives.
     */
    final ArrayList<T> records = new ArrayList<>();
    RecyclerView.Adapter adapter;
    LoadMoreFooter loadMoreHelper;
    /**
     * The next page to request, starting at 1.
     */
    int page = 1;

    /** The request of one page of records. */
    protected abstract Observable<D> request(int page, int pageSize);

    /** The records of an answer, or null when the answer failed (the list stays as it is). */
    protected abstract List<T> rows(D data);

    protected abstract RecyclerView.Adapter createAdapter();

    /** Appends a page of records. */
    void addRecords(List<T> list) {
        // Like showFooter and onLoadFailed, this is a package-private hook that subclasses may
        // override.
        records.addAll(list);
    }

    /** The footer after a page: a page shorter than PAGE_SIZE is the last. */
    void showFooter(boolean lastPage) {
        // The footer method is called under its own name; lastPage comes from the size test in
        // loadData.
        loadMoreHelper.showThreeMonthLimit(lastPage);
    }

    void onLoadFailed() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_footballgamerecord, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created before LoadMoreFooter because the footer is built over it and
        // over mRecyclerView.
        adapter = createAdapter();
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, mRecyclerView, adapter);
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs as a refresh, so page starts at 1 and tv_empty is set from that
        // answer.
        loadData(true);
    }

    public void loadData(final boolean refresh) {
        if (refresh) {
            // records is not cleared here, so a refresh that fails keeps the old rows on screen.
            page = 1;
        }
        request(page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<D>bindToLifecycle())
                .subscribe(new Consumer<D>() {
                    @Override
                    public void accept(D data) {
                        // Answers that arrive after the fragment is detached are dropped before
                        // any view is touched.
                        if (!isAdded()) {
                            return;
                        }
                        mPtrFrameLayout.refreshComplete();
                        List<T> list = rows(data);
                        // For a null list, page and records stay as they are; the refresh header
                        // has already been stopped above.
                        if (list == null) {
                            return;
                        }
                        if (refresh) {
                            records.clear();
                            tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                        // Example: a refresh asks for page 1 and gets 20 rows, so page becomes 2
                        // and the footer is not the last one. The next load asks for page 2 and
                        // gets 13 rows, so page becomes 3 and lastPage is true.
                        page++;
                        addRecords(list);
                        showFooter(list.size() < PAGE_SIZE);
                        adapter.notifyDataSetChanged();
                        // An empty first page shows tv_empty and hides the footer.
                        if (refresh && list.isEmpty()) {
                            loadMoreHelper.setFooterVisible(false);
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        // The null check allows for a failure that arrives before the view is set
                        // up; subclasses react through onLoadFailed.
                        if (mPtrFrameLayout != null) {
                            mPtrFrameLayout.refreshComplete();
                        }
                        onLoadFailed();
                    }
                });
    }
}
