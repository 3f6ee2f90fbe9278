/*
 * Product introduction screen. It reads a product number from its intent, fetches that product's
 * detail list and shows each entry's image in a vertical RecyclerView. The activity and
 * GoodsIntroduceAdapter share one list object, so the fetch callback refills that list in place
 * and only has to notify the adapter. initRecyclerView must run before initComponent, because the
 * callback uses both the list and the adapter.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoodsIntroduction;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.glideutil.GlideTransformation;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商品简介显示
 */

public class GoodsIntroduceActivity extends BaseActivity {

    /**
     * Product number read from the intent in onCreate and sent with the request; it is null if the
     * extras lack "productNum".
     */
    String productNum;

    /**
     * Builds the intent shape onCreate expects: an extras bundle holding "productNum".
     */
    public static Intent createIntent(Context context, String productNum) {
        Intent intent = new Intent(context, GoodsIntroduceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("productNum", productNum);
        intent.putExtras(bundle);

        return intent;
    }

    @BindView(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    List<GoodsIntroduction.GoodsDetailListEntity> goodsList;
    GoodsIntroduceAdapter adapter;

    private void initComponent() {
        // The reply replaces the whole list on the main thread. The error consumer subclass only
        // passes the throwable on to ErrorConsumer.
        apiService.getGoodsIntroduction(productNum).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<GoodsIntroduction>() {
            @Override
            public void accept(GoodsIntroduction value) {
                // Clears and refills rather than assigning a new list, because the adapter holds a
                // reference to this exact object; a fresh list would leave the adapter showing the
                // old data.
                goodsList.clear();
                goodsList.addAll(value.getGoodsDetailList());
                adapter.notifyDataSetChanged();

            }
        }, new ErrorConsumer(this) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
            }
        });

    }

    /**
     * mRecyclerView must already be bound when this runs, which is after setContentView in
     * onCreate.
     */
    private void initRecyclerView() {
        goodsList = new ArrayList<>();
        adapter = new GoodsIntroduceAdapter(this, goodsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GoodsIntroduceActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsintroduce);
        setTitle("商品简介");
        // getExtras() returns null when the intent carries no extras, so starting this screen
        // without a bundle like the one createIntent builds would throw here.
        productNum = getIntent().getExtras().getString("productNum");
        initRecyclerView();
        initComponent();


    }

    /**
     * Renders one image per detail entry. bindViewHolder casts each item view to ImageView, so the
     * root of item_goodsintrodece must be an ImageView.
     */
    static class GoodsIntroduceAdapter extends RecyclerView.Adapter {

        Context context;
        List<GoodsIntroduction.GoodsDetailListEntity> goods;


        public GoodsIntroduceAdapter(Context context, List<GoodsIntroduction.GoodsDetailListEntity> goods) {
            this.context = context;
            this.goods = goods;
        }

        /**
         * Inflates with attachToRoot false so the RecyclerView can attach the view itself.
         */
        public GoodsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View cgView = LayoutInflater.from(context).inflate(R.layout.item_goodsintrodece, parent, false);
            GoodsViewHolder viewHolder = new GoodsViewHolder(cgView);
            return viewHolder;
        }

        public void bindViewHolder(GoodsViewHolder holder, final int position) {
            GoodsIntroduction.GoodsDetailListEntity goodsDetailListEntity = goods.get(position);
            // Loads the entry's URL into the item view with a GlideTransformation applied.
            ImageLoader.loadImageWithTransform(context, goodsDetailListEntity.getUrl(), (ImageView) holder.itemView, -1, -1,new GlideTransformation(context));

        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        /**
         * The raw RecyclerView.Adapter overrides delegate to the typed helpers above;
         * onBindViewHolder casts because the adapter is declared without a holder type.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((GoodsViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        static class GoodsViewHolder extends RecyclerView.ViewHolder {

            public GoodsViewHolder(View itemView) {
                super(itemView);
            }
        }


    }
}
