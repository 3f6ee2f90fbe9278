/*
 * Shows a paged list of SportsHomeInfo entries for the current user, loaded 20 at a time.
 * onViewCreated builds the adapter over dataList, a LoadMoreFooter whose load-more callback
 * requests the next page, and a pull handler that reloads from page one; onResume also reloads
 * from page one on every resume. loadData runs the request on the io scheduler and applies the
 * reply on the main thread, where page, dataList and the empty-state views change. The adapter and
 * footer must exist before a reply arrives, since both are used there.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CircleCollectionFragment extends BaseFragment {
    /**
     * loadData clears and appends to this list in place, then notifies the adapter it was given
     * to.
     */
    List<SportsHomeInfo.DataEntity> dataList = new ArrayList<>();
    RecommendAdapter adapter;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    LoadMoreFooter loadMoreHelper;

    /**
     * Next page number to request; it stays 0 until the first refresh sets it to 1, and it
     * advances only after an accepted reply.
     */
    int page;

    public static CircleCollectionFragment newInstance() {
        Bundle args = new Bundle();

        CircleCollectionFragment fragment = new CircleCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载列表数据
     *
     * @param refresh 是否从第一页重新加载
     */
    public void loadData(final boolean refresh) {

        // Only a refresh resets page. A load-more request asks for the page after the last loaded one.
        if (refresh) {
            page = 1;
        }


        // Requests 20 entries of the current page for the current user, with an empty second
        // argument. Example: after two accepted loads from a refresh, page is 3, so the next
        // load-more asks for page 3.
        apiService.getSportsHomeInfo(getUserName(), "", 20, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SportsHomeInfo>() {
            @Override
            public void accept(@NonNull SportsHomeInfo data) throws Exception {
                // refreshComplete comes before any check, so the pull header is released even when
                // the reply is null or carries another code.
                mPtrFrameLayout.refreshComplete();
                // A null reply, or any code other than "0000", is dropped without touching the
                // list or page, so the same page is asked for next time.
                if (data == null || !data.getCode().equals("0000"))
                    return;

                // Only a refresh sets the empty state: an empty first page shows tv_empty over a
                // transparent background and hides the list; a non-empty one restores the list and
                // its background. Load-more replies never change these views.
                if (refresh) {
                    if(data.getData().size()==0){
                        tv_empty.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setBackgroundResource(R.color.trans);
                        mRecyclerView.setVisibility(View.GONE);
                    }else{
                        tv_empty.setVisibility(View.GONE);
                        mPtrFrameLayout.setBackgroundResource(R.drawable.atten_list_bg);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                    // The list is cleared when the reply arrives, not when the request starts, so
                    // the old rows stay on screen until new data replaces them.
                    dataList.clear();
                }


                dataList.addAll(data.getData());
                page++; // the next load-more asks for the following page
                adapter.notifyDataSetChanged();
                // Passes true when the page came back short, e.g. 12 items < 20; a full page of 20
                // passes false, so another load-more may follow.
                loadMoreHelper.hideFooter(data.getData().size() < 20);



            }
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable e) {
                super.accept(e);
                mPtrFrameLayout.refreshComplete();
                // A failed refresh leaves the footer as it is; only a failed load-more shows the
                // retry state. page does not advance on any error.
                if(!refresh)
                loadMoreHelper.showRetryState();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circlecollection, container, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume; the current rows are replaced only once the reply
        // arrives.
        loadData(true);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Built after the view exists, because the LoadMoreFooter below takes both mRecyclerView
        // and this adapter.
        adapter = new RecommendAdapter(getActivity(), dataList);
        setupRefreshHeader(mPtrFrameLayout);

        // doLoadMore asks for the next page; doRefresh does nothing, as refreshes come from the
        // pull handler below and from onResume.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, adapter);

        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
    }
}
