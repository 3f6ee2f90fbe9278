/*
 * Binding adapter for a rank cell: ranks "1" to "3" show a rank-specific drawable above empty
 * text, and every other rank shows its number as plain text.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class RankBindings {
    @BindingAdapter("rankno")
    public static void setRankNo(TextView tv, String rankno){
        if (!TextUtils.isEmpty(rankno)) {
            // Each branch resets what the other branches set: the top three clear the text, and
            // the default clears the drawables and the background. This keeps a view that is
            // rebound to another rank from keeping the old icon or number. A null or empty rankno
            // leaves the view unchanged.
            switch (rankno){
                case "1":
                    tv.setText("");
                    tv.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.steprank_no_one,0,0);
                    break;
                case "2":
                    tv.setText("");
                    tv.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.steprank_no_two,0,0);
                    break;
                case "3":
                    tv.setText("");
                    tv.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.steprank_no_three,0,0);
                    break;
                default:
                    tv.setText(rankno);
                    tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                    tv.setBackgroundDrawable(null);
                    break;
            }
        }
    }
}
