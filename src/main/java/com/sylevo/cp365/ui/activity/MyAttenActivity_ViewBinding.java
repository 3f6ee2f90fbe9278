package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds MyAttenActivity's four view fields to views found by id in the source view and sends
 * back-image clicks to goBack through a debouncing listener. unbind nulls those fields and
 * detaches the click listener. The superclass binding runs first in the constructor, and its
 * unbind runs before these fields are cleared.
 */
public class MyAttenActivity_ViewBinding<T extends MyAttenActivity> extends BaseActivity_ViewBinding<T> {
    private View imgBackView;

    public MyAttenActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredView fails when the id is absent from source, and the description string is
        // used in that error.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'goBack'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        // Kept so unbind can remove the click listener from the same view.
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.atten_indicator, "field 'mIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the reference used below independent of anything super.unbind does
        // to the inherited target field.
        T target = this.target;

        super.unbind();

        target.mImgBack = null;
        target.mTablayout = null;
        target.mViewPager = null;
        target.mIndicator = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
