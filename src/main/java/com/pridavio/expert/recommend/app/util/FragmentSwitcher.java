/*
 * Shows one fragment at a time in a container, chosen by which RadioGroup child is checked. The
 * constructor adds the first fragment and registers itself as the group's listener; each later
 * check shows the fragment at the checked child's index, adding it on first use, and hides all
 * others.
 */
package com.pridavio.expert.recommend.app.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * Fragment的动态切换
 */

public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener {

	private FragmentManager fragmentManager;

	private ArrayList<Fragment> fragments;

	private int containerId;// fragment填充所在的容器

	private RadioGroup radioGroup;

	public FragmentSwitcher(ArrayList<Fragment> fragments, int containerId,
			FragmentManager fragmentManager, RadioGroup radioGroup) {
		this.fragments = fragments;
		this.containerId = containerId;
		this.fragmentManager = fragmentManager;
		this.radioGroup = radioGroup;

		// 默认初始化第0个
		FragmentTransaction ft = this.fragmentManager.beginTransaction();
		ft.add(containerId, fragments.get(0));
		ft.commit();
		this.radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The fragments list must hold at least as many entries as the group has children, matched
		// by index; each child gets its own transaction.
		for (int i = 0; i < group.getChildCount(); i++) {
			Fragment fragment = fragments.get(i);// Fragment生命周期管理
			FragmentTransaction ft = fragmentManager.beginTransaction();
			if (group.getChildAt(i).getId() == checkedId) {
				if (fragment.isAdded()) {
					fragment.onStart();
					ft.show(fragment);
				} else {
					// On first selection the fragment is added to the container before it is
					// shown.
					ft.add(containerId, fragment);
					ft.show(fragments.get(i));
				}
			} else {
				fragment.onStop();
				ft.hide(fragments.get(i));
			}
			ft.commit();
		}
	}
}
