/*
 * Shared base for the app's fragments. In onCreate it puts the HTTP client and account provider
 * singletons into package-visible fields for subclasses, then registers the fragment with the
 * default EventBus; onDestroy unregisters it. It also has helpers that attach a pull-to-refresh
 * header and show toasts through one reused Toast.
 */
package com.valrovo.expert.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.valrovo.corelib.customview.PullToRefreshHeader;
import com.sylevo.cp365.event.LoginEvent;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.provider.ExpertAccountProvider;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {

    ExpertHttpClient userManager;
    ExpertAccountProvider dataCache;

    /**
     * One header view is both the visible header and the UI handler that gets the pull-progress
     * callbacks. A refresh starts once the pull reaches 0.6 of the header height.
     */
    public void setupRefreshHeader(PtrFrameLayout frameLayout) {
        PullToRefreshHeader mHeader = new PullToRefreshHeader(getActivity());
        frameLayout.setHeaderView(mHeader);
        frameLayout.addPtrUIHandler(mHeader);
        frameLayout.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    private Toast toast;

    /**
     * Null or empty text is ignored. Otherwise the one Toast is reused, so a new message replaces
     * the text on screen instead of queuing another toast.
     */
    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) return;
        if (toast == null) {
            toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager = ExpertHttpClient.getInstance();
        // The fragment must be attached here, because getActivity() is dereferenced.
        dataCache = ExpertAccountProvider.getInstance(getActivity().getApplicationContext());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives every subclass at least one subscriber method, because EventBus refuses to register an
     * object that has none.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {

    }

}
