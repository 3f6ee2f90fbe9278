/*
 * Binds TreasureRecordsFragment's tab strip and view pager to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor first runs the base binding, then
 * assigns each field. unbind() runs the base unbind before nulling these fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;
import java.util.ArrayList;

/** Binds the annotated views and click handlers of TreasureRecordsFragment (written in ButterKnife's generated form). */
public class TreasureRecordsFragment_ViewBinding<T extends TreasureRecordsFragment> extends BaseFragment_ViewBinding<T> {

    public TreasureRecordsFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Utils.findRequiredViewAsType throws if the id is absent or the view is of another type,
        // so a layout without either view fails here instead of later.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.treasurerecord_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.treasurerecord_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so the two fields below are cleared
        // through that reference rather than through this.target after the base has run.
        T target = this.target;
        super.unbind();
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
