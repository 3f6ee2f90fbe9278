/*
 * Shows two strings as "front/back", with the back part drawn in a smaller fixed size through a
 * span.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.valrovo.corelib.util.AppUtil;

public class SpannedTextBindings {
    @BindingAdapter({"front", "back"})
    public static void setFrontBack(TextView v, String front, String back) {
        String originString = front + "/" + back;
        SpannableStringBuilder builder = new SpannableStringBuilder(originString);
        int backSize = AppUtil.dpToPx(10);
        AbsoluteSizeSpan backSpan = new AbsoluteSizeSpan(backSize);
        // The span starts just after the slash and runs to the end, so front "3" and back "5" give
        // "3/5" with the span on index 2 to 3. AbsoluteSizeSpan with a single argument takes
        // pixels, which is why the 10dp value is converted first.
        int backStart = (front + "/").length();
        int backEnd = (originString).length();
        builder.setSpan(backSpan, backStart, backEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(builder);
    }
}
