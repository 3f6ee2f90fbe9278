/*
 * Shows one guide page: an image whose background is the drawable id passed to newInstance.
 * Arguments are read in onCreate, the layout is inflated in onCreateView and it is bound in
 * onViewCreated, where the image is filled in. Only a page built with toHome set reacts to taps,
 * and a tap leaves the guide for the home screen.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.util.IntentHelper;

public class GuideFragment extends Fragment {

    @BindView(R.id.guideitem_img)
    ImageView guide_img;
    int resId;
    boolean toHome;

    /**
     * resId is the drawable resource used as the page background, and toHome marks the page that
     * leaves the guide. Both go in the arguments Bundle so they survive recreation.
     */
    public static GuideFragment newInstance(int resId, boolean toHome) {
        Bundle bundle = new Bundle();
        GuideFragment guideFragment = new GuideFragment();
        bundle.putInt("RESID", resId);
        bundle.putBoolean("ISTOHOME", toHome);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    /**
     * Writes "0" under the preference key that HomeTabFragment's adapter also writes, then opens
     * the home screen and finishes the host activity so Back does not return to the guide.
     */
    private void finishGuide() {
        PreferenceUtils.putString(CaiboApp.getInstance(), "all_quick_info_read_new", "0");
        startActivity(IntentHelper.getHomeIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Assumes the arguments set by newInstance; a fragment built any other way has null from
        // getArguments().
        this.resId = getArguments().getInt("RESID");
        this.toHome = getArguments().getBoolean("ISTOHOME");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.guideitem_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        this.guide_img.setBackgroundResource(this.resId);
        if (this.toHome) {
            this.guide_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuideFragment.this.finishGuide();
                }
            });
        }
    }
}
