package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.adapter.BaseItemAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.event.DescriptionHolder;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.caibodata.FindBetResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.d.d_2;

import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses handle download events by type and package changes; any other download type is
 * ignored.
 */
public abstract class BaseDownLoadFragment extends BaseFragment {


    protected BaseItemAdapter adapter;

    @Subscribe
    public void onDownLoadEvent(DownloadEvent downloadEvent) {
        // Type 5 means finished, 1 started and 2 paused; any other value is dropped without a
        // callback.
        switch (downloadEvent.getType()) {
            case 5:
                onDownloadFinish(downloadEvent);
                break;
            case 1:
                onDownloadStart(downloadEvent);
                break;
            case 2:
                onDownloadPause(downloadEvent);
                break;
        }
    }

    @Subscribe
    public void onPackageChange(DescriptionHolder descriptionHolder) {
        onPackageChanged(descriptionHolder.getDescription());
    }

    protected abstract void onDownloadPause(DownloadEvent downloadEvent);

    protected abstract void onDownloadStart(DownloadEvent downloadEvent);

    protected abstract void onDownloadFinish(DownloadEvent downloadEvent);

    protected abstract void onPackageChanged(String packageName);

    /**
     * getActivity() must be non-null when this is called. The adapter is checked again inside the
     * runnable because it may have been cleared before the runnable runs.
     */
    public void showTooManySelected() {

        if (adapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    protected void queryBetResult(String orderId) {

        // The user name is empty when no account is logged in, and it is still sent.
        apiService.saveGameDownload(getUserName(), orderId)
                .b(io.reactivex.h.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .a(this.<FindBetResult>a())
                .a(new d_2<FindBetResult>() {
                    @Override
                    public void a(@NonNull FindBetResult findBetResult) throws Exception {

                    }
                }, new ErrorConsumer());


    }

}
