/*
 * Binds the basketball guess-detail screen's views into the activity's fields and routes four
 * clickable views to the activity's single click handler. The constructor runs the base binding
 * first, then looks up each required view in the source by id and stores it in the target. Each
 * click listener is a debouncing listener, so rapid repeat taps are dropped. The four clickable
 * views are kept in this binding's own fields, because unbind() needs them to detach the
 * listeners. unbind() runs the base unbind, clears every view field on the target, then removes
 * the listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FlipTextView;

/**
 * The generic target type lets subclasses of the activity reuse this binding; the base binding
 * keeps the target it was given.
 */
public class BasketballGuessDetailActivity_ViewBinding<T extends BasketballGuessDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Only views with click listeners are stored here, so unbind() can detach those listeners
     * later.
     */
    private View viewIvHead;
    private View viewIvBack;
    private View viewAnalyzeTv;
    private View viewHistoryIv;

    public BasketballGuessDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType finds the view by id and casts it. It fails, quoting the
        // description string, if the id is missing from the layout.
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTvTitleTime'", TextView.class);
        target.mTvNameHost = Utils.findRequiredViewAsType(source, R.id.tv_name_host, "field 'mTvNameHost'", TextView.class);
        target.mTvNameGuest = Utils.findRequiredViewAsType(source, R.id.tv_name_guest, "field 'mTvNameGuest'", TextView.class);
        target.mIvHeadArrow = Utils.findRequiredViewAsType(source, R.id.iv_head_arrow, "field 'mIvHeadArrow'", ImageView.class);
        // iv_head is both a field and a click target, so it is looked up once as a plain View and
        // then cast, rather than looked up twice.
        viewIvHead = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
        target.mIvHead = Utils.castView(viewIvHead, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        // Every listener calls the same onViewClicked with the clicked view, so one handler on the
        // activity serves all four views.
        viewIvHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvRateHostName = Utils.findRequiredViewAsType(source, R.id.tv_rate_host_name, "field 'mTvRateHostName'", TextView.class);
        target.mTvRateHost = Utils.findRequiredViewAsType(source, R.id.tv_rate_host, "field 'mTvRateHost'", TextView.class);
        target.mIvRateHost = Utils.findRequiredViewAsType(source, R.id.iv_rate_host, "field 'mIvRateHost'", ImageView.class);
        target.mTvRateGuestName = Utils.findRequiredViewAsType(source, R.id.tv_rate_guest_name, "field 'mTvRateGuestName'", TextView.class);
        target.mTvRateGuest = Utils.findRequiredViewAsType(source, R.id.tv_rate_guest, "field 'mTvRateGuest'", TextView.class);
        target.mIvRateGuest = Utils.findRequiredViewAsType(source, R.id.iv_rate_guest, "field 'mIvRateGuest'", ImageView.class);
        target.mTvAwardFlipTv = Utils.findRequiredViewAsType(source, R.id.tv_award_flipTv, "field 'mTvAwardFlipTv'", FlipTextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", ImageView.class);
        target.mDetailsTab = Utils.findRequiredViewAsType(source, R.id.details_tab, "field 'mDetailsTab'", RelativeLayout.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
        // This local is reused for the three click-only views. Each view is copied into its own
        // field before its listener is set.
        View view;
        // iv_back, analyze_tv and history_iv get no field on the target; the activity only sees
        // them through onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.analyze_tv, "method 'onViewClicked'");
        viewAnalyzeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_iv, "method 'onViewClicked'");
        viewHistoryIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below works on
        // this captured reference whatever the base unbind does to its own state.
        T target = this.target;
        super.unbind();

        // Clearing the fields drops the activity's references to the view hierarchy after
        // unbinding.
        target.mTvScore = null;
        target.mTvTitleTime = null;
        target.mTvNameHost = null;
        target.mTvNameGuest = null;
        target.mIvHeadArrow = null;
        target.mIvHead = null;
        target.mTvDate = null;
        target.mTvTime = null;
        target.mTvRateHostName = null;
        target.mTvRateHost = null;
        target.mIvRateHost = null;
        target.mTvRateGuestName = null;
        target.mTvRateGuest = null;
        target.mIvRateGuest = null;
        target.mTvAwardFlipTv = null;
        target.mViewpager = null;
        target.mTabLayout = null;
        target.mIndicator = null;
        target.mDetailsTab = null;
        target.mLlTitle = null;
        target.mLlNotice = null;

        // Each listener is removed before its field is nulled. Afterwards these fields are null,
        // so unbind() may run only once per binding.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewAnalyzeTv.setOnClickListener(null);
        viewAnalyzeTv = null;
        viewHistoryIv.setOnClickListener(null);
        viewHistoryIv = null;
    }
}
