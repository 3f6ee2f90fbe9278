package com.sylevo.common.response;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylevo.net.base.BaseResponse;

/**
 * Default handling of a failed reply of the old request stack: shows the server's message.
 */
public class ResponseHandler {

    public void handle(Context context, BaseResponse response) {
        if (context == null || response == null || TextUtils.isEmpty(response.getMessage())) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
