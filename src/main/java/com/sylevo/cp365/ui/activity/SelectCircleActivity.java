/*
 * Lets the user pick one followed circle and hands the choice back to the calling screen as a
 * result. onCreate first reads an optional preselected circle from the launch intent. It then
 * attaches the adapter to the shared circles list and fetches the followed circles, moving any
 * preselected circle to the top. Tapping a row's check box copies that circle into circleId,
 * circleName and circlePic, and confirm returns those as extras with RESULT_OK. Each tap clears
 * every isCheck flag before setting one, so at most one row is checked at a time.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.AttenCircleListData;
import com.sylevo.cp365.image.ImageLoader;
import com.windo.common.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectCircleActivity extends BaseActivity {

    @BindView(R.id.select_circle_list)
    RecyclerView mRecycleView;
    @BindView(R.id.confirm_select)
    TextView confirmSelect;
    /**
     * The adapter holds this same list instance, so changes made here appear after
     * notifyDataSetChanged.
     */
    List<AttenCircleListData.CircleBean> circles = new ArrayList<>();
    CircleAdapter adapter;
    /**
     * Non-null only when the intent named a circle; loadCircles then inserts it at position 0
     * already checked.
     */
    AttenCircleListData.CircleBean selectedCircle;
    /**
     * Current choice that confirm returns; the empty string means nothing is chosen yet, and
     * confirm refuses it with a toast.
     */
    private String circleId = "";
    private String circleName = "";
    private String circlePic = "";

    /**
     * Reads extras only if the launching intent names a circle. Otherwise the fields stay "" and
     * selectedCircle stays null, so nothing is preselected (no blank first row).
     */
    private void initComponent() {
        if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getStringExtra("circleId"))) {
            circleId = getIntent().getStringExtra("circleId");
            circleName = getIntent().getStringExtra("circleName");
            circlePic = getIntent().getStringExtra("circlePic");
            selectedCircle = new AttenCircleListData.CircleBean();
            selectedCircle.setCircleId(getIntent().getStringExtra("circleId"));
            selectedCircle.setCircleIdName(getIntent().getStringExtra("circleName"));
            selectedCircle.setCircleIdLogo(getIntent().getStringExtra("circlePic"));
            selectedCircle.isCheck = true;
        }
    }

    /**
     * The adapter wraps the activity's own circles list, so loadCircles only has to change that
     * list and notify the adapter.
     */
    private void setupList() {
        adapter = new CircleAdapter(this, circles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle);
        setTitle("选择圈子");
        // Runs before loadCircles so that selectedCircle is already set when the first response
        // arrives and can be placed at the top.
        initComponent();
        setupList();
        // Passing true clears any existing rows before the response data is added.
        loadCircles(true);
    }

    /**
     * Each row's checked mark comes from the bean's isCheck flag, not from the view, so a recycled
     * row shows the correct mark after rebinding.
     */
    class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.CircleHolder> {

        private List<AttenCircleListData.CircleBean> circles;

        public CircleAdapter(Context context, List<AttenCircleListData.CircleBean> circles) {
            this.circles = circles;
        }

        @Override
        public CircleAdapter.CircleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void onBindViewHolder(CircleAdapter.CircleHolder holder, int i) {
            bindHolder(holder, i);
        }

        public CircleHolder createHolder(ViewGroup parent, int viewType) {
            return new CircleHolder(LayoutInflater.from(SelectCircleActivity.this).inflate(R.layout.item_game_circle, parent, false));
        }

        public void bindHolder(CircleHolder holder, final int position) {
            if (circles.size() > 0) {
                AttenCircleListData.CircleBean circle = circles.get(position);
                ImageLoader.loadImage(SelectCircleActivity.this, circle.getCircleIdLogo(), holder.circle_image, -1, -1, new Transformation[0]);
                holder.circle_name.setText(circle.getCircleIdName());
                holder.circle_choice.setChecked(circle.isCheck);
                // A new listener is set on every bind, which replaces the one left over from the
                // row's previous position.
                holder.circle_choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing all flags first keeps a single row checked. For example, if row
                        // 0 is checked and row 2 is tapped, row 0 becomes false, row 2 becomes
                        // true, and the full refresh redraws both rows.
                        for (int i = 0; i < circles.size(); i++) {
                            if (circles.get(i).isCheck) {
                                circles.get(i).isCheck = false;
                            }
                        }
                        // These fields are what confirm reads, so a tap alone is enough to change
                        // the result.
                        circleId = circles.get(position).getCircleId();
                        circleName = circles.get(position).getCircleIdName();
                        circlePic = circles.get(position).getCircleIdLogo();
                        circles.get(position).isCheck = true;
                        // A whole-list refresh is needed because the previously checked row can be
                        // at any position.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return circles.size();
        }

        /**
         * ButterKnife.bind fills these fields through the matching binding class.
         */
        class CircleHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.circle_image)
            ImageView circle_image;
            @BindView(R.id.circle_name)
            TextView circle_name;
            @BindView(R.id.circle_choice)
            CheckedTextView circle_choice;

            public CircleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }



    /**
     * Fetches the circles the current user follows on an io thread and handles the result on the
     * main thread. When the code is "0000", the list is refilled, cleared first only if reload is
     * true, and the adapter is notified. Any other code shows the server's message as a toast, and
     * a null response changes nothing.
     */
    public void loadCircles(final boolean reload) {
        apiService.getAttentionCircleList(getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<AttenCircleListData>() {
                            @Override
                            public void accept(@NonNull AttenCircleListData data) throws Exception {
                                if (data != null) {
                                    if (data.getCode().equals("0000")) {
                                        if (reload) circles.clear();
                                        circles.addAll(data.getData());
                                        // Put the preselected circle first, dropping its duplicate from the list
                                        if (selectedCircle != null) {
                                            // Only the first row whose id equals circleId is
                                            // removed, so the preselected circle appears once. For
                                            // example, if the server returns A, B, C and the
                                            // intent named B, the list becomes A, C, and then B is
                                            // inserted at the front, giving B, A, C.
                                            for (int i=0;i<circles.size();i++){
                                                if (circles.get(i).getCircleId().equals(circleId)){
                                                    circles.remove(i);
                                                    break;
                                                }
                                            }
                                            circles.add(0,selectedCircle);
                                        }
                                        adapter.notifyDataSetChanged();
                                        // Returning here skips the toast below, which is reached
                                        // only for a code other than "0000".
                                        return;
                                    }
                                    showToast(data.getMessage());
                                }
                            }
                        },
                        new ErrorConsumer() {
                            @Override
                            public void accept(Throwable throwable) {
                                super.accept(throwable);
                            }
                        }
                );
    }

    /**
     * If circleId is set, the chosen id, name and logo are returned as extras with RESULT_OK and
     * the screen closes. If it is empty, a toast asks the user to choose and the screen stays
     * open. circleId comes either from the launch intent or from a row tap.
     */
    @OnClick(R.id.confirm_select)
    void confirm(){
        if (!StringUtils.isEmpty((Object) circleId)) {
            Intent intent = new Intent();
            intent.putExtra("circleId", circleId);
            intent.putExtra("circleName", circleName);
            intent.putExtra("circlePic", circlePic);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择您想发布的圈子");
        }

    }

}
