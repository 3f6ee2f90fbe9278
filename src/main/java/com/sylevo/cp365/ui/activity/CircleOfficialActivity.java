/*
 * Shows a two-column grid of official circles, loaded page by page, and lets the user flip each
 * circle's attention flag from its button. The activity owns the officials list and hands that
 * same list object to OfficialAdapter. loadOfficials and toggleAttention change the list and then
 * call notifyDataSetChanged so the grid redraws. Pull-to-refresh and onResume reload from page 1,
 * and the LoadMoreFooter asks for the next page. Row taps open CircleThemeActivity for that
 * circle, and attention taps come back through OnItemClickListener to toggleAttention.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityCircleOfficialBinding;
import com.sylevo.caibo.databinding.CircleOfficialLayoutBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CircleOfficialBean;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.decoration.GridDividerDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CircleOfficialActivity extends BaseActivity {

    /**
     * Built in onCreate before the footer and click listener that depend on it, and it reads the
     * same list object as officials.
     */
    OfficialAdapter adapter;

    ActivityCircleOfficialBinding binding;

    private ArrayList<CircleOfficialBean.Official> officials = new ArrayList<>();

    /**
     * Calls back into loadOfficials(false) for the next page, and is told by each successful page
     * whether to hide itself.
     */
    LoadMoreFooter loadMoreHelper;

    /**
     * Number of the next page to request: set to 1 on refresh, and raised by one only after a page
     * arrives with a "0000" code.
     */
    private int page;

    /**
     * Sends the attention change for the circle at position and, on a "0000" code, flips the local
     * flag rather than reloading the page. position indexes officials as it stood when the row was
     * bound.
     */
    private void toggleAttention(final int position) {
        showLoading(getString(R.string.str_please_wait));
        apiService.changeCircleAttention(getUserName2(), officials.get(position).getChannel_id(), "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        dismissLoading();
                        if (baseStatus != null) {
                            if ("0000".equals(baseStatus.getCode())) {
                                // Flip rule: "1" becomes "0", and any other value, including null,
                                // becomes "1".
                                if ("1".equals(officials.get(position).getIsAattention())) {
                                    officials.get(position).setIsAattention("0");
                                } else {
                                    officials.get(position).setIsAattention("1");
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Any other code leaves the flag unchanged and shows the server's
                                // message. A null response only hides the loading indicator.
                                showToast(baseStatus.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));

    }

    /**
     * Fetches one page of 20 officials. A refresh restarts at page 1 and replaces the list, and a
     * load-more appends. Example: a refresh requests page 1, success moves page to 2, and the next
     * doLoadMore requests page 2.
     */
    private void loadOfficials(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        apiService.getCircleOfficialList(getUserName2(), page, 20).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CircleOfficialBean>() {
                    @Override
                    public void accept(CircleOfficialBean circleOfficialBean) {
                        // Ends the pull-to-refresh for every response, including null and
                        // non-success ones, before any check.
                        binding.ptrLayout.refreshComplete();
                        if (circleOfficialBean != null) {
                            if ("0000".equals(circleOfficialBean.getCode())) {
                                if (refresh) {
                                    // The list is cleared only once the new page has arrived, so a
                                    // failed refresh keeps the old rows on screen.
                                    officials.clear();
                                }
                                // Advancing only on success means a failed load-more asks for the
                                // same page again.
                                page++;
                                officials.addAll(circleOfficialBean.getData());
                                adapter.notifyDataSetChanged();

                                // A short page marks the end: 13 items gives 13 < 20, so true is
                                // passed, while a full page of 20 passes false.
                                loadMoreHelper.hideFooter(circleOfficialBean.getData().size() < 20);
                            } else {
                                showToast(circleOfficialBean.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(){
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        binding.ptrLayout.refreshComplete();
                        // Only a failed load-more puts the footer into its retry state. A failed
                        // refresh just ends the pull.
                        if (!refresh) {
                            loadMoreHelper.showRetryState();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the recycler view and ptr layout below are configured
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_official);

        TextView textView = (TextView) findViewById(R.id.treasuretitle);
        textView.getPaint().setFakeBoldText(true);

        adapter = new OfficialAdapter(officials);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        // The divider is built for 2 columns to match the GridLayoutManager span above.
        GridDividerDecoration decoration = new GridDividerDecoration(this, 2,
                R.drawable.shape_circle_horizontal_decoration,
                R.drawable.shape_circle_vertical_decoration);
        binding.recyclerView.addItemDecoration(decoration);

        // Only load-more is wired here. doRefresh is empty, and pulling is handled by the ptr
        // handler set next.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadOfficials(false);
            }
        }, binding.recyclerView, adapter);

        setupRefreshHeader(binding.ptrLayout);
        binding.ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadOfficials(true);
            }
        });

        adapter.setItemClickListener(new OfficialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guests are sent to CrazyGuessHomeActivity instead, and no request is made.
                if (isLoggedIn()) {
                    toggleAttention(position);
                } else {
                    CrazyGuessHomeActivity.launchWithSource(CircleOfficialActivity.this);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the grid always
        // restarts from page 1 and drops any extra pages already loaded.
        loadOfficials(true);
    }

    /**
     * Binds one circle per row from a list it shares with the activity, and reports attention taps
     * to a single listener.
     */
    static class OfficialAdapter extends BaseRecyclerAdapter<CircleOfficialLayoutBinding> {

        private OnItemClickListener listener;
        private ArrayList<CircleOfficialBean.Official> items = new ArrayList<>();

        public OfficialAdapter(ArrayList<CircleOfficialBean.Official> officials) {
            super(R.layout.item_circle_official_layout);
            // Replaces the empty list from the field initializer with the activity's list, so both
            // refer to one object.
            items = officials;
        }

        public void setItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onBindItem(BaseViewHolder<CircleOfficialLayoutBinding> holder, final int position) {

            final CircleOfficialBean.Official official = items.get(position);
            holder.binding.circleName.setText(official.getChannel_name());
            holder.binding.circleNumber.setText("帖子 " + official.getInfo_count());
            ImageLoader.loadAvatar(holder.binding.circleIcon.getContext(), official.getLogo_url(), holder.binding.circleIcon, R.drawable.sports_default_header_new, -1);
            // Only "1" shows the normal icon. Any other value, including null, shows the add icon.
            if ("1".equals(official.getIsAattention())) {
                holder.binding.attentionButton.setImageResource(R.drawable.icon_circle_attention_normal);
            } else {
                holder.binding.attentionButton.setImageResource(R.drawable.icon_circle_attention_add);
            }
            holder.binding.attentionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the position captured when this row was bound. No listener means
                        // the tap does nothing.
                        listener.onItemClick(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere else on the row opens the circle's theme screen by its
                    // channel id.
                    v.getContext().startActivity(CircleThemeActivity.createIntent(v.getContext(), official.getChannel_id()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports 0 rows.
            if (items != null && !items.isEmpty()) {
                return items.size();
            }
            return 0;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }

}
