/*
 * Looks up the activity's RecyclerView in the inflated layout when the binding is created and
 * clears that field again on unbind, after the base binding has finished its own unbind.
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
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoodsIntroduction;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.glideutil.GlideTransformation;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;

/** Binds the annotated views and click handlers of GoodsIntroduceActivity (written in ButterKnife's generated form). */
public class GoodsIntroduceActivity_ViewBinding<T extends GoodsIntroduceActivity> extends BaseActivity_ViewBinding<T> {

    public GoodsIntroduceActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws, naming the field, if the layout has no
        // include_recyclerview or that view is not a RecyclerView, so a broken layout fails as
        // soon as the binding is built.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind() so its field can still be cleared,
        // whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();
        // Clearing the field leaves the activity holding no view once it is unbound.
        target.mRecyclerView = null;
    }
}
