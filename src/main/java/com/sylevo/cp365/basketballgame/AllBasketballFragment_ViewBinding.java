/*
 * Connects AllBasketballFragment's annotated fields and click handler to views in its inflated
 * layout. The constructor looks up each view by id, fails if a required view is missing or has the
 * wrong type, and assigns it to the target. The two play-type buttons also get debounced click
 * listeners that forward to onViewClicked. unbind reverses each step, nulling the target fields
 * and removing the listeners.
 */
package com.sylevo.cp365.basketballgame;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.BaseFragment_ViewBinding;

public class AllBasketballFragment_ViewBinding<T extends AllBasketballFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    private View letwinloseView;
    private View bigsmallView;

    public AllBasketballFragment_ViewBinding(T target, View view) {
        super(target, view);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        // Looked up once as a plain View, then used both for the typed field cast and for the
        // click listener.
        View letwinloseView = Utils.findRequiredView(view, R.id.basketball_playtype_letwinlose,
                "field 'basketballPlaytypeLetwinlose' and method 'onViewClicked'");
        target.basketballPlaytypeLetwinlose = Utils.castView(letwinloseView, R.id.basketball_playtype_letwinlose,
                "field 'basketballPlaytypeLetwinlose'", TextView.class);
        this.letwinloseView = letwinloseView;
        // A debounced listener drops rapid repeat clicks before forwarding to the fragment's
        // handler.
        letwinloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View bigsmallView = Utils.findRequiredView(view, R.id.basketball_playtype_bigsmall, "field 'basketballPlaytypeBigsmall' and method 'onViewClicked'");
        target.basketballPlaytypeBigsmall = Utils.castView(bigsmallView, R.id.basketball_playtype_bigsmall,
                "field 'basketballPlaytypeBigsmall'", TextView.class);
        this.bigsmallView = bigsmallView;
        bigsmallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Holds the target in a local while super.unbind() runs, then uses it to clear the fields.
        T target = this.target;
        super.unbind();

        target.tabLayout = null;
        target.indicator = null;
        target.viewpager = null;
        target.basketballPlaytypeLetwinlose = null;
        target.basketballPlaytypeBigsmall = null;

        // Call unbind only once: a second call would dereference these view fields after they were
        // nulled.
        letwinloseView.setOnClickListener(null);
        this.letwinloseView = null;
        bigsmallView.setOnClickListener(null);
        this.bigsmallView = null;
    }
}
