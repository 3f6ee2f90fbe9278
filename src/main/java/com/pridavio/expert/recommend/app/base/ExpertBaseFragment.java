/*
 * Base fragment that stays registered with EventBus for its lifetime and sets up the cache and API
 * client fields in onCreate. It also offers shared UI helpers: a reused toast, a reused loading
 * dialog, and alert dialogs with one or two buttons. Login state is read from UserSession each
 * time it is asked for and is not stored. onDestroy dismisses and drops the dialog before
 * unregistering from EventBus.
 */
package com.pridavio.expert.recommend.app.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.event.EventMessage;
import com.pridavio.expert.recommend.app.api.ApiClient;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.valrovo.corelib.customview.LoadingDialog;
import com.valrovo.corelib.customview.PullToRefreshHeader;
import com.valrovo.corelib.util.dialog.ConfirmDialogListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.local.cache.DataCache;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpertBaseFragment extends Fragment {

    private LoadingDialog mDialog;
    private Toast         mToast;
    protected DataCache   mACache;
    protected ApiClient   mApiUtils;

    /**
     * 获取用户名
     *
     * @return
     */
    public String getUserName() {
        // Returns the expert name for a logged-in user and an empty string otherwise.
        if (isLogin()) {
            return UserSession.getUserInfo(getActivity()).getExpertsname();
        }
        return "";
    }

    public boolean isLogin() {
        return UserSession.getUserInfo(getActivity()) != null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with unregister in onDestroy; EventBus rejects registering a
        // class that has no @Subscribe method, and the empty onEvent below provides one.
        EventBus.getDefault().register(this);
        mACache = DataCache.get(getActivity().getApplicationContext());
        mApiUtils = ApiClient.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public void onDestroy() {
        closeDialog();
        // Dropping the reference lets a later showDialog build a new dialog.
        mDialog = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message) {

    }

    public void setPtrFrame(PtrFrameLayout frame){
        PullToRefreshHeader header = new PullToRefreshHeader(getActivity());
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        frame.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    /**
     * Toast显示
     *
     * @param msg 要显示的内容
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // One Toast is reused, so a new message replaces the shown text instead of queueing
            // another toast; empty or null messages are ignored.
            if (mToast == null) {
                mToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            }
            mToast.setText(msg);
            mToast.show();
        }
    }

    public void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog(String msg) {
        // Nothing is shown while the activity is finishing, or for an empty or null message.
        if (getActivity().isFinishing() || TextUtils.isEmpty(msg)) {
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(getActivity());
        }
        mDialog.setMessage(msg);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        // The dialog is reused, so a second call while it is open only updates its message.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void showAlert(String msg, String title) {
        new AlertDialog.Builder(getActivity()).setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public void showAlert(String msg, String title, final ConfirmDialogListener
            confirmDialogListener) {
        new AlertDialog.Builder(getActivity()).setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener gets 1 for confirm and 2 for cancel.
                        confirmDialogListener.onResult(1);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDialogListener.onResult(2);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
