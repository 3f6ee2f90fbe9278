/*
 * Binds one view: include_recyclerview is found as a RecyclerView and assigned to the target's
 * mRecyclerView, after the base class's own bindings. unbind runs the base unbind and then nulls
 * that field.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.ReceiveRewardAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.ReceiveHome;
import com.sylevo.cp365.caibodata.StartDraw;
import com.sylevo.cp365.customview.CustomTextView;
import com.sylevo.cp365.ui.activity.InviteFriendActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** Binds the annotated views and click handlers of ReceiveRewardFragment (written in ButterKnife's generated form). */
public class ReceiveRewardFragment_ViewBinding<T extends ReceiveRewardFragment> extends BaseFragment_ViewBinding<T> {

    public ReceiveRewardFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // ButterKnife throws if the layout lacks include_recyclerview or it is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() so it can still be used for the clear below.
        T target = this.target;
        super.unbind();
        target.mRecyclerView = null;
    }
}
