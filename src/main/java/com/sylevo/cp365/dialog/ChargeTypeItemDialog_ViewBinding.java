/*
 * Looks up five views by id in source: one ImageView, three TextViews and one RecyclerView. It
 * stores them straight into the dialog's fields. The constructor fills the fields and unbind sets
 * them back to null, so the dialog may touch them only between those two calls. Each binding
 * object can be unbound once.
 */
package com.sylevo.cp365.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alipay.sdk.app.PayTask;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ConfirmIdentityActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.MyIdentityInfoActivity;
import com.sylevo.caibo.activity.PaymentByDiyicaiCardActivity;
import com.sylevo.caibo.activity.PaymentByMoblieCardActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.activity.Recharge_UnionPayActivity;
import com.sylevo.caibo.activity.Recharge_UnionPay_NewActivity;
import com.sylevo.caibo.activity.Recharge_Wow;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.core.packet.AlipayPayParams;
import com.sylevo.core.packet.WxPrepayParams;
import com.sylevo.core.util.PayChecker;
import com.sylevo.cp365.adapter.RechargeWayAdapter;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.sylevo.cp365.caipiaodata.SystemTimeData;
import com.sylevo.cp365.ui.activity.RechargeDetailsActivity;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.util.AesCrypto;
import com.sylevo.pay.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.windo.common.util.StringUtils;
import com.windo.common.util.log.AppLogger;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/** Binds the annotated views and click handlers of ChargeTypeItemDialog (written in ButterKnife's generated form). */
public class ChargeTypeItemDialog_ViewBinding<T extends ChargeTypeItemDialog> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Source is the view tree that holds the ids, and target receives the views.
     */
    public ChargeTypeItemDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when source lacks the id or the view has
        // another type. The quoted field text goes into that message, so a layout mismatch fails
        // here and not later as a null.
        target.mClosedilog = Utils.findRequiredViewAsType(source, R.id.closedilog, "field 'mClosedilog'", ImageView.class);
        target.crystalCount = Utils.findRequiredViewAsType(source, R.id.crystal_count, "field 'crystalCount'", TextView.class);
        target.rmbCount = Utils.findRequiredViewAsType(source, R.id.rmb_count, "field 'rmbCount'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.buycrystal_tv_money, "field 'tv_money'", TextView.class);
        target.mChargeType = Utils.findRequiredViewAsType(source, R.id.charge_type, "field 'mChargeType'", RecyclerView.class);
    }

    /**
     * Releases the views the constructor stored, so the dialog no longer refers to them after this
     * call.
     */
    @Override
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared before the view
        // fields are.
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mClosedilog = null;
        target.crystalCount = null;
        target.rmbCount = null;
        target.tv_money = null;
        target.mChargeType = null;
    }
}
