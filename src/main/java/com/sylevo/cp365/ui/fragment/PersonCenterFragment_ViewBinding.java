/*
 * The constructor looks up eight views into the target's fields and wires six clickable views to
 * the target's handler methods. Each click goes through a DebouncingOnClickListener that forwards
 * the clicked view to the target. The clickable views are kept in private fields only so that
 * unbind can detach their listeners. unbind undoes both halves: it nulls the target's view fields,
 * then clears each listener and drops the stored view.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.TreasurePersonCenterData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.TreasureAddressListActivity;
import com.sylevo.cp365.ui.activity.TreasureExchangeActivity;
import com.sylevo.cp365.ui.activity.TreasureRecordActivity;
import com.sylevo.cp365.ui.activity.TreasureWinRecordActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Binds the annotated views and click handlers of PersonCenterFragment (written in ButterKnife's generated form). */
public class PersonCenterFragment_ViewBinding<T extends PersonCenterFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * The stored views let unbind remove the click listeners later.
     */
    private View viewpersoncenter_tv_login;
    private View viewpersoncenter_tv_address;
    private View viewpersoncenter_tv_record;
    private View viewpersoncenter_tv_winrecord;
    private View viewpersoncenter_tv_winexchange;
    private View viewpersoncenter_tv_faq;

    public PersonCenterFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has
        // another type; the quoted text names the member in that error.
        target.img_header = Utils.findRequiredViewAsType(source, R.id.percentcenter_img_header, "field 'img_header'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.percentcenter_tv_name, "field 'tv_name'", TextView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.personcenter_tv_login, "field 'tv_login'", TextView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.personcenter_tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_accountbalance = Utils.findRequiredViewAsType(source, R.id.personcenter_tv_accountbalance, "field 'tv_accountbalance'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.personcenter_tv_address, "field 'tv_address'", TextView.class);
        target.tv_record = Utils.findRequiredViewAsType(source, R.id.personcenter_tv_record, "field 'tv_record'", TextView.class);
        target.tv_winrecord = Utils.findRequiredViewAsType(source, R.id.personcenter_tv_winrecord, "field 'tv_winrecord'", TextView.class);
        // personcenter_tv_login is looked up a second time, so the same TextView is both the
        // tv_login field and the login click target.
        View viewpersoncenter_tv_login_ = Utils.findRequiredView(source, R.id.personcenter_tv_login, "method 'loginClick'");
        viewpersoncenter_tv_login = viewpersoncenter_tv_login_;
        // ButterKnife's debouncing listener ignores further clicks on such listeners until the
        // current click's frame has passed, so a fast double tap runs loginClick once.
        viewpersoncenter_tv_login_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginClick(p0);
            }
        });
        View viewpersoncenter_tv_address_ = Utils.findRequiredView(source, R.id.personcenter_tv_address, "method 'addressClick'");
        viewpersoncenter_tv_address = viewpersoncenter_tv_address_;
        viewpersoncenter_tv_address_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addressClick(p0);
            }
        });
        View viewpersoncenter_tv_record_ = Utils.findRequiredView(source, R.id.personcenter_tv_record, "method 'recordClick'");
        viewpersoncenter_tv_record = viewpersoncenter_tv_record_;
        viewpersoncenter_tv_record_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recordClick(p0);
            }
        });
        View viewpersoncenter_tv_winrecord_ = Utils.findRequiredView(source, R.id.personcenter_tv_winrecord, "method 'winRecordClick'");
        viewpersoncenter_tv_winrecord = viewpersoncenter_tv_winrecord_;
        viewpersoncenter_tv_winrecord_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.winRecordClick(p0);
            }
        });
        // The exchange and FAQ views are only click targets and have no field on the target.
        View viewpersoncenter_tv_winexchange_ = Utils.findRequiredView(source, R.id.personcenter_tv_winexchange, "method 'doExchange'");
        viewpersoncenter_tv_winexchange = viewpersoncenter_tv_winexchange_;
        viewpersoncenter_tv_winexchange_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doExchange(p0);
            }
        });
        View viewpersoncenter_tv_faq_ = Utils.findRequiredView(source, R.id.personcenter_tv_faq, "method 'doFaq'");
        viewpersoncenter_tv_faq = viewpersoncenter_tv_faq_;
        viewpersoncenter_tv_faq_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doFaq(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so it is still at hand for the
        // field clears that follow.
        T target = this.target;
        super.unbind();
        // Nulling the fields drops the fragment's references to views of the destroyed layout.
        target.img_header = null;
        target.tv_name = null;
        target.tv_login = null;
        target.tv_balance = null;
        target.tv_accountbalance = null;
        target.tv_address = null;
        target.tv_record = null;
        target.tv_winrecord = null;
        // Each listener is cleared before its stored view is dropped, so the view no longer calls
        // into the target.
        viewpersoncenter_tv_login.setOnClickListener(null);
        viewpersoncenter_tv_login = null;
        viewpersoncenter_tv_address.setOnClickListener(null);
        viewpersoncenter_tv_address = null;
        viewpersoncenter_tv_record.setOnClickListener(null);
        viewpersoncenter_tv_record = null;
        viewpersoncenter_tv_winrecord.setOnClickListener(null);
        viewpersoncenter_tv_winrecord = null;
        viewpersoncenter_tv_winexchange.setOnClickListener(null);
        viewpersoncenter_tv_winexchange = null;
        viewpersoncenter_tv_faq.setOnClickListener(null);
        viewpersoncenter_tv_faq = null;
    }
}
