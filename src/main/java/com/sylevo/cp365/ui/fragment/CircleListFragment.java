/*
 * Shows one tab of circle posts, chosen by the list type and channel arguments, as a paged list
 * with pull-to-refresh, load-more and a back-to-top button. onCreate reads the arguments,
 * onViewCreated wires the adapter, footer, divider and handlers, and onActivityCreated calls
 * lazyLoad, which fetches the first page only while the page is visible, nothing has loaded yet
 * and apiService is set. loadData picks one of two endpoints by channel; both replies update page
 * and the shared items list on the main thread and set loaded, so lazyLoad does not fetch again.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.CircleListBinding;
import com.sylevo.caibo.databinding.ItemCircleListBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrazyInfoPostList;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class CircleListFragment extends LazyLoadFragment{
    CircleListBinding binding;
    /**
     * Next page to request; a refresh sets it to 1 and each accepted reply advances it by one.
     */
    int page;
    ArrayList<CrazyInfoPostList.InfoBean> items=new ArrayList<>();
    CircleItemAdapter adapter;
    /**
     * Set by any reply that reaches the main thread, accepted or not; errors leave it false, so
     * lazyLoad may still try again.
     */
    boolean loaded;
    /**
     * Read from the "key_listtype" argument and sent to both endpoints as a string.
     */
    int listType;
    /**
     * Must be present, since loadData calls equals on it to choose the endpoint.
     */
    String channel;
    LoadMoreFooter loadMoreHelper;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_circlelist, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; a missing "key_listtype" reads as 0 and a missing
        // "channel" as null.
        listType=getArguments().getInt("key_listtype");
        channel=getArguments().getString("channel");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is given the items field, which loadData fills in place.
        adapter=new CircleItemAdapter(items);
        // Both callbacks load: doRefresh restarts at page 1 and doLoadMore asks for the page after
        // the last accepted one.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, binding.recyclerView, adapter);
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(getActivity(), 0);
        // Adds a divider in the black15 color between rows.
        linearDividerDecoration.setColor(R.color.black15);
        binding.recyclerView.addItemDecoration(linearDividerDecoration);
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        // Jumps without animation to the first row at offset 0; the cast requires the recycler to
        // use a LinearLayoutManager.
        binding.backTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0,0);
            }
        });
    }

    private void loadData(boolean refresh){
        if(refresh)
            page =1;
        // 频道为 "-1" 时请求圈子首页帖子，否则按频道请求
        if(channel.equals("-1")) {
            // The home branch sends list type, page and size 20; the channel branch below sends
            // "0", channel, list type, page, 20 and an empty string to another endpoint.
            apiService.getCircleHomePosts(String.valueOf(listType), page, 20).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyInfoPostList>() {
                @Override
                public void accept(CrazyInfoPostList data) {
                    // loaded is set before the code check, so even a rejected reply stops lazyLoad
                    // from fetching again.
                    loaded = true;
                    binding.ptrFrameLayout.refreshComplete();
                    // Example: a refresh whose reply holds 20 posts clears items, adds the 20,
                    // moves page from 1 to 2 and passes false to hideFooter; a reply of 7 posts
                    // would pass true.
                    if (data != null && data.getCode().equals("0000")) {
                        if(refresh)
                            items.clear();
                        page++;
                        items.addAll(data.getData());
                        loadMoreHelper.hideFooter(data.getData().size() >= 20 ?false:true);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A rejected reply with a body shows its message as a toast; a null reply
                        // shows nothing.
                        if (data != null)
                            showToast(data.getMessage());
                    }
                }
            }, new ErrorConsumer(getActivity()) {
                @Override
                public void accept(Throwable e) {
                    // Errors release the header and put the footer in its retry state for
                    // refreshes and load-more alike; page and items stay as they were.
                    super.accept(e);
                    binding.ptrFrameLayout.refreshComplete();
                    loadMoreHelper.showRetryState();
                }
            });
        }else {
            // Handled like the home branch, except that a rejected reply shows no toast.
            apiService.getCrazyInfoPostList("0", channel, String.valueOf(listType), page, 20, "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyInfoPostList>() {
                @Override
                public void accept(CrazyInfoPostList data) {
                    loaded = true;
                    binding.ptrFrameLayout.refreshComplete();
                    if (data != null && data.getCode().equals("0000")) {
                        if(refresh)
                            items.clear();
                        page++;
                        items.addAll(data.getData());
                        loadMoreHelper.hideFooter(data.getData().size() >= 20 ?false:true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }, new ErrorConsumer(getActivity()) {
                @Override
                public void accept(Throwable e) {
                    super.accept(e);
                    binding.ptrFrameLayout.refreshComplete();
                    loadMoreHelper.showRetryState();
                }
            });
        }
    }

    // 页面可见且尚未加载过数据时才加载
    @Override
    protected void lazyLoad(){
        if(isUserVisible&&!loaded&&apiService!=null){
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load attempt once the activity exists; if the page is not visible yet, lazyLoad
        // does nothing here.
        lazyLoad();
    }

    /**
     * Binds each InfoBean to an item_circlelist row through its data binding; the item count
     * follows the list passed in, so whoever changes that list must notify the adapter.
     */
    public static class CircleItemAdapter extends BaseRecyclerAdapter<ItemCircleListBinding>{
        ArrayList<CrazyInfoPostList.InfoBean> items;
        public CircleItemAdapter(ArrayList<CrazyInfoPostList.InfoBean> items) {
            super(R.layout.item_circlelist);
            this.items=items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        protected void onBindItem(BaseViewHolder<ItemCircleListBinding> holder, int position) {
            holder.binding.setInfo(items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CirListType{}
}
