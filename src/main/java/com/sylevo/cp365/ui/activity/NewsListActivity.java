/*
 * Shows the signed-in user's messages in a RecyclerView backed by one list, which both the load
 * call and the clear call rewrite. onCreate wires the pull-to-refresh handler and runs a first
 * load. Each load fetches page 1 with up to 50 items, replaces the list and redraws. Clearing
 * empties the list only after the server answers with code "0000". showList is the one place that
 * notifies the adapter and toggles the empty-state text; the adapter reads the shared list by
 * position and builds each row's line through describe.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.NewsListData;
import com.sylevo.cp365.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's messages (opened from the latest-message screen): newest first, pull to refresh;
 * "清空" deletes them all, the back arrow closes the screen.
 */
public class NewsListActivity extends BaseActivity {

    PtrFrameLayout mPtrFrameLayout;
    TextView tvEmpty;

    /**
     * Owned by the activity and read by NewsAdapter by position. It is changed only inside
     * subscriber callbacks that run after observeOn on the main thread, and each change is
     * followed by showList so the adapter is told about the new size.
     */
    private final List<NewsListData.NewsBean> news = new ArrayList<>();
    private NewsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.news_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter();
        recyclerView.setAdapter(adapter);
        // A pull runs loadNews again, and both of its callbacks stop the refresh indicator, so a
        // failed load does not leave it spinning.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadNews();
            }
        });
        // Loads once on open; every later load comes from a pull.
        loadNews();
    }

    /**
     * Dispatches by view id; any other id is ignored.
     */
    void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_clear) {
            clearNews();
        }
    }

    private void loadNews() {
        // Always requests page 1 with a size of 50, so a refresh replaces the list rather than
        // appending to it.
        apiService.getNewsList(getUserName2(), 1, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<NewsListData>bindToLifecycle())
                .subscribe(new Consumer<NewsListData>() {
                    @Override
                    public void accept(NewsListData data) {
                        // Stopped before any check so the indicator ends even on the early returns
                        // below.
                        mPtrFrameLayout.refreshComplete();
                        if (data == null) {
                            return;
                        }
                        // Any code other than "0000" keeps the current list and only shows the
                        // server's message.
                        if (!"0000".equals(data.getCode())) {
                            showToast(data.getMessage());
                            return;
                        }
                        // Clear first, then add: a success with null data empties the list, e.g. 3
                        // old rows and data null leave 0 rows with the empty text shown.
                        news.clear();
                        if (data.getData() != null) {
                            news.addAll(data.getData());
                        }
                        showList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mPtrFrameLayout.refreshComplete();
                        // A thrown error leaves the list as it was.
                        new ErrorConsumer().accept(throwable);
                    }
                });
    }

    private void clearNews() {
        apiService.clearNewsList(getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseStatus>bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) {
                        // Only code "0000" empties the local list. A null status does nothing, any
                        // other code shows its message, and a thrown error goes to ErrorConsumer
                        // with the list kept.
                        if (status != null && "0000".equals(status.getCode())) {
                            news.clear();
                            showList();
                        } else if (status != null) {
                            showToast(status.getMessage());
                        }
                    }
                }, new ErrorConsumer());
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // tvEmpty is visible exactly when the list has no items.
        tvEmpty.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a row's text from the type string: "2" gives the nickname plus 关注了你, "3" the nickname
     * plus 拉黑了你, "1" the nickname plus 回复了你： and the content; any other or null type gives the
     * content alone. A null nickname or content counts as empty, e.g. type "1", nickname null,
     * content "hi" gives 回复了你：hi.
     */
    static String describe(NewsListData.NewsBean bean) {
        String name = bean.getNickName() == null ? "" : bean.getNickName();
        if ("2".equals(bean.getType())) {
            return name + "关注了你";
        } else if ("3".equals(bean.getType())) {
            return name + "拉黑了你";
        } else if ("1".equals(bean.getType())) {
            return name + "回复了你：" + (bean.getContent() == null ? "" : bean.getContent());
        }
        return bean.getContent() == null ? "" : bean.getContent();
    }

    class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
            // The holder keeps no view fields; each bind looks its views up again with
            // findViewById.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NewsListData.NewsBean bean = news.get(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.news_content)).setText(describe(bean));
            ((TextView) v.findViewById(R.id.news_time)).setText(bean.getCreateTime());
            ImageLoader.loadHeadImage(v.getContext(), bean.getHead(), (ImageView) v.findViewById(R.id.news_head),
                    R.drawable.default_header, R.drawable.default_header);
        }

        @Override
        public int getItemCount() {
            return news.size();
        }
    }
}
