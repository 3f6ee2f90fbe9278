/*
 * Shows the circles the current user follows as a pull-to-refresh list. onViewCreated connects a
 * CircleAdapter to the shared circleList and installs a pull handler. Both onResume and a pull
 * gesture call loadAttenCircles(true), which fetches the list for getUserName() on an IO thread
 * and handles the result on the main thread. A successful response replaces the contents of
 * circleList and switches between the empty label and the list. Each row opens CircleThemeActivity
 * for its circle.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.AttenCircleListData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.CircleThemeActivity;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyAttenCircleFragment extends BaseFragment {


    @BindView(R.id.tv_empty)
    TextView tv_empty;
    int page = 1;

    /**
     * The arguments are an empty Bundle, so getArguments() is non-null but holds no keys.
     */
    public static MyAttenCircleFragment newInstance() {
        Bundle bundle = new Bundle();
        MyAttenCircleFragment myAttenCircleFragment = new MyAttenCircleFragment();
        myAttenCircleFragment.setArguments(bundle);
        return myAttenCircleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fragment_attencircle without attaching it; the @BindView fields are found by id
        // in this layout.
        return inflater.inflate(R.layout.fragment_attencircle, container, false);
    }

    /**
     * CircleAdapter keeps this same list instance, so the rows change by clearing or appending
     * here and then calling notifyDataSetChanged().
     */
    List<AttenCircleListData.CircleBean> circleList = new ArrayList<>();

    CircleAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so the list is fetched again after
        // returning from a screen opened from a row.
        loadAttenCircles(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the first load, because the success callback calls
        // adapter.notifyDataSetChanged(); onViewCreated runs before onResume, so this order holds.
        adapter = new CircleAdapter(circleList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        LinearDividerDecoration dividerDecoration = new LinearDividerDecoration(getActivity(), 0);
        dividerDecoration.setColor(R.color.color_e5e5e5);
        mRecyclerView.addItemDecoration(dividerDecoration);
        setupRefreshHeader(mPtrFrameLayout);
        // A pull gesture runs the same full reload as onResume.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAttenCircles(true);
            }
        });
    }


    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;


    /**
     * With refresh true, circleList is cleared before the response is added; with false it would
     * be appended to. The request passes only the user name and no page number.
     */
    public void loadAttenCircles(final boolean refresh) {
        apiService.getAttenCircleList(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttenCircleListData>() {
                    @Override
                    public void accept(@NonNull AttenCircleListData attenCircleListData) throws Exception {
                        // Called first so the pull header is dismissed whatever the response
                        // holds; the error callback does the same.
                        mPtrFrameLayout.refreshComplete();
                        if (attenCircleListData != null) {
                            // Only code "0000" counts as success; any other code shows the server
                            // message as a toast and leaves the list unchanged.
                            if (attenCircleListData.getCode().equals("0000")) {
                                if (refresh) {
                                    // The empty-state switch runs only on refresh. An empty
                                    // response hides the list, shows tv_empty and makes the frame
                                    // background transparent; a non-empty one does the reverse.
                                    if (attenCircleListData.getData().size() == 0) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                        mPtrFrameLayout.setBackgroundResource(R.color.trans);
                                        mRecyclerView.setVisibility(View.GONE);
                                    }else{
                                        tv_empty.setVisibility(View.GONE);
                                        mPtrFrameLayout.setBackgroundResource(R.drawable.atten_list_bg);
                                        mRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    // Cleared before addAll, so a refresh that returns 3 circles
                                    // leaves exactly those 3 rows rather than the old rows plus 3.
                                    circleList.clear();
                                }
                                circleList.addAll(attenCircleListData.getData());
                                adapter.notifyDataSetChanged();
                            }else {
                                showToast(attenCircleListData.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        mPtrFrameLayout.refreshComplete();
                    }
                });
    }


    /**
     * Static, so it holds no reference to the fragment; it reads rows directly from the list it
     * was given.
     */
    static class CircleAdapter extends RecyclerView.Adapter {

        List<AttenCircleListData.CircleBean> circles;

        public CircleAdapter(List<AttenCircleListData.CircleBean> circles) {
            this.circles = circles;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        public CircleViewHolder createItemView(ViewGroup parent, int viewType) {
            return new CircleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attencircle, parent, false));
        }

        public void bindItem(final CircleViewHolder holder, int position) {
            final AttenCircleListData.CircleBean circle = circles.get(position);
            holder.nameView.setText(circle.getCircleIdName());
            ImageLoader.loadImage(holder.itemView.getContext(), circle.getCircleIdLogo(), holder.headerView, -1, -1, new Transformation[0]);
            // Text, background and colour are set in both branches, so a recycled holder never
            // keeps the previous row's styling. Status "1" gets the followed label on gray; any
            // other value gets the follow label on purple.
            if (circle.getStatus().equals("1")) {
                holder.attenView.setText("已关注");
                holder.attenView.setBackgroundResource(R.drawable.atten_gray);
                holder.attenView.setTextColor(Color.parseColor("#666666"));
            }else{
                holder.attenView.setText("关注");
                holder.attenView.setBackgroundResource(R.drawable.atten_purple);
                holder.attenView.setTextColor(holder.itemView.getContext().getColor(R.color.white));
            }
            // The listener is set again on each bind so a recycled row opens the circle it
            // currently shows, chosen by getCircleId().
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(CircleThemeActivity.createIntent(v.getContext(),circle.getCircleId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return circles.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemView only returns CircleViewHolder.
            bindItem((CircleViewHolder) holder, position);
        }

        static class CircleViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView  attenView;
            ImageView headerView;

            public CircleViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.item_attencircle_tv_name);
                attenView = (TextView) view.findViewById(R.id.item_attencircle_tv_atten);
                headerView = (ImageView) view.findViewById(R.id.item_attencircle_header);

            }
        }
    }


}
