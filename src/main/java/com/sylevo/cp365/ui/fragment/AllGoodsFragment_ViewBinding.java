/*
 * Binds AllGoodsFragment's RecyclerView, found under the id include_recyclerview, on top of
 * whatever the base fragment binding sets up, and clears it again in unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.AllGoods;
import com.sylevo.cp365.event.GoodsListRefreshEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.GoodsDetailsActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.decoration.GridDividerDecoration;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/** Binds the annotated views and click handlers of AllGoodsFragment (written in ButterKnife's generated form). */
public class AllGoodsFragment_ViewBinding<T extends AllGoodsFragment> extends BaseFragment_ViewBinding<T> {

    public AllGoodsFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // A required lookup: if the layout lacks the id or the view is not a RecyclerView, binding
        // throws with the field name in the message instead of leaving mRecyclerView null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before the base unbind runs, then the field is nulled so the
        // fragment keeps no reference to the view after unbinding.
        T target = this.target;
        super.unbind();
        target.mRecyclerView = null;
    }
}
