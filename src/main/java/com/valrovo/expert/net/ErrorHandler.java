package com.valrovo.expert.net;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.sylevo.cp365.api.error.LoginRequiredException;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the expert calls: logs the failure and tells the user the network failed, or
 * opens the login screen when the server asked for a login.
 */
public class ErrorHandler implements Consumer<Throwable> {

    private final Context context;

    public ErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable throwable) {
        LogUtil.logError("expert call failed: " + throwable);
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();
        }
        if (throwable instanceof LoginRequiredException) {
            context.startActivity(new android.content.Intent(context, LoginActivity.class));
        } else {
            Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
}
