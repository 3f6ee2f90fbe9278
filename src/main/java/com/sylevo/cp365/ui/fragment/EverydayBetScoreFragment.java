/*
 * Inflates a layout holding a scroll view and scrolls it back to the top each time the page is
 * reported hidden; it has no data or network code of its own.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.EverydayBetScoreBinding;

public class EverydayBetScoreFragment extends BaseFragment{
    EverydayBetScoreBinding binding;
    public static EverydayBetScoreFragment newInstance() {
        Bundle args = new Bundle();
        EverydayBetScoreFragment fragment = new EverydayBetScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_everyday_betscore, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView has set binding, and the null check skips
        // scrolling in that case.
        super.setUserVisibleHint(isVisibleToUser);
        // scroll back to the top when the page is hidden
        if (!getUserVisibleHint() && binding != null)
            binding.scrollView.post(new Runnable() {
				@Override
				public void run() {
					// Runs later on the UI thread from the view's message queue and animates the
					// scroll instead of jumping.
					binding.scrollView.smoothScrollTo(0, 0);
				}
			});
    }
}
