/*
 * Connects MyCollectionActivity's annotated view fields to the views in its layout and routes
 * back-button clicks to goBack(). unbind() reverses both steps. The constructor looks up each view
 * by id, passing a description that names the field for the lookup's error message. The back view
 * is kept in a field so its listener can be removed later.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept only so unbind() can detach the click listener it was given.
     */
    private View backButtonView;

    public MyCollectionActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'goBack'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        backButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls
        // goBack() once.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.collection_indicator, "field 'mIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Takes the target into a local before super.unbind() runs, then clears each view field on
        // it.
        MyCollectionActivity target = this.target;
        super.unbind();

        target.mImgBack = null;
        target.mTablayout = null;
        target.mViewPager = null;
        target.mIndicator = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }


}
