/*
 * Binds the live bill screen's three counters (gift count, gift gold, bet gold) onto the
 * activity's fields and clears them once the base binding has unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveBillData;
import io.reactivex.functions.Consumer;

/** Binds the annotated views and click handlers of LiveBillActivity (written in ButterKnife's generated form). */
public class LiveBillActivity_ViewBinding<T extends LiveBillActivity> extends BaseActivity_ViewBinding<T> {

    public LiveBillActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup is required: a missing id or another view type throws when the binding is
        // built, naming the field.
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
        target.tvGiftGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_gold_num, "field 'tvGiftGoldNum'", TextView.class);
        target.tvBetGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_bet_gold_num, "field 'tvBetGoldNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local so its fields can still be cleared after super.unbind().
        T target = this.target;
        super.unbind();
        // Clearing the fields after the base unbind leaves the activity holding none of these
        // views.
        target.tvGiftNum = null;
        target.tvGiftGoldNum = null;
        target.tvBetGoldNum = null;
    }
}
