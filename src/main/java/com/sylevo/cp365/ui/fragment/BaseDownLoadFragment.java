/*
 * Base for fragments that show downloadable items. It receives download-state and package-change
 * events from EventBus and fans them out to overridable hooks; registration happens in
 * BaseFragment.onCreate. Subclasses override only the hooks they need, but onPackageChanged is
 * required. notifyAdapterChanged lets these handlers refresh the shared adapter on the UI thread.
 * With @Subscribe's default posting mode, the handlers run on whatever thread posted the event.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.adapter.BaseItemAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.event.DescriptionHolder;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.caibodata.FindBetResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseDownLoadFragment extends BaseFragment {


    /**
     * Assigned by subclasses. While it is null, notifyAdapterChanged does nothing.
     */
    protected BaseItemAdapter adapter;

    @Subscribe
    public void onDownLoadEvent(DownloadEvent downloadEvent) {
        // The codes are DownLoadApkService's: 3 connected, 1 progress, 2 error, 4 paused,
        // 5 completed; 0 (pending) is dropped.
        switch (downloadEvent.getType()) {
            // Paused (4) shares the failure hook with error (2), so a subclass must read getType()
            // to tell them apart. Any code not listed calls no hook.
            case 5:
                onDownloadFinished(downloadEvent);
                break;
            case 3:
                onDownloadStarted(downloadEvent);
                break;
            case 1:
                onDownloadProgress(downloadEvent);
                break;
            case 2:
            case 4:
                onDownloadFailed(downloadEvent);
                break;
        }
    }

    @Subscribe
    public void onPackageChange(DescriptionHolder descriptionHolder) {
        // Only the holder's description string reaches the hook, and the hook treats it as the
        // package name.
        onPackageChanged(descriptionHolder.getDescription());
    }

    /**
     * Empty defaults, so a subclass overrides just the states it shows.
     */
    protected void onDownloadStarted(DownloadEvent downloadEvent) {
    }

    protected void onDownloadProgress(DownloadEvent downloadEvent) {
    }

    protected void onDownloadFailed(DownloadEvent downloadEvent) {
    }

    protected void onDownloadFinished(DownloadEvent downloadEvent) {
    }

    protected abstract void onPackageChanged(String packageName);

    /**
     * Must be called while attached, because getActivity() is dereferenced to reach the UI thread.
     */
    public void notifyAdapterChanged() {

        if (adapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the adapter may be cleared between posting the
                    // Runnable and running it.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Sends the user name ("" when logged out) and the order id to saveGameDownload on the io
     * scheduler and delivers on the main thread. bindToLifecycle ends the request at the matching
     * lifecycle event. The result is ignored, and errors go to ErrorConsumer.
     */
    protected void queryBetResult(String orderId) {

        apiService.saveGameDownload(getUserName(), orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<FindBetResult>bindToLifecycle())
                .subscribe(new Consumer<FindBetResult>() {
                    @Override
                    public void accept(@NonNull FindBetResult findBetResult) throws Exception {

                    }
                }, new ErrorConsumer());


    }

}
