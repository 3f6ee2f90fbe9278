/*
 * Binds the four text views tv_1 to tv_4 into FaqGuideActivity's views list after the base
 * binding. No click listeners are set here. unbind drops the list once the base class has unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import butterknife.BindViews;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.SportGuessInfoData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/** Binds the annotated views and click handlers of FaqGuideActivity (written in ButterKnife's generated form). */
public class FaqGuideActivity_ViewBinding<T extends FaqGuideActivity> extends BaseActivity_ViewBinding<T> {

    public FaqGuideActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // Utils.listOf keeps argument order, so index 0 is tv_1 and index 3 is tv_4; a missing id
        // throws at bind time.
        target.views = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'views'", TextView.class));

    }

    @Override
    public void unbind() {
        // target is captured before super.unbind because the list is cleared after it.
        T target = this.target;
        super.unbind();
        target.views = null;
    }
}
