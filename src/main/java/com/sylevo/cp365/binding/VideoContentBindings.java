/*
 * Shows video text cut just before the first "</end>" marker, or clears the text when the content
 * is null or empty.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.TextView;

public class VideoContentBindings {
    @BindingAdapter("videocontent")
    public static void setVideoContent(TextView tv,String content) {
        if (!TextUtils.isEmpty(content)) {
            int index = content.indexOf("</end>");
            // A marker at index 0 is not cut, so text that starts with the marker is shown whole.
            // For example, "abc</end>x" becomes "abc".
            if(index>0){
                content= content.substring(0,index);
            }
            tv.setText(content);
        } else {
            tv.setText("");
        }
    }
}
