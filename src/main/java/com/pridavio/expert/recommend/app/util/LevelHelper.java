/*
 * Styles a level badge by setting "LV n" text and choosing a text color and background for each
 * five-level band.
 */
package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class LevelHelper {

    /**
     * @param view 设置等级的textView
     * @param context
     * @param level 等级
     */
    public static void setLevel(TextView view, Context context, int level) {
        view.setText("LV " + level + "");

        // Zero and negative levels fall into this first band as well.
        if (level <= 5) {
            view.setTextColor(context.getResources().getColor(R.color.color_tv_lv0_5));
            view.setBackgroundResource(R.drawable.lv_one_five);
        } else if (level >= 6 && level <= 10) {
            view.setTextColor(context.getResources().getColor(R.color.color_tv_lv6_10));
            view.setBackgroundResource(R.drawable.lv_six_ten);
        } else if (level >= 11 && level <= 15) {
            view.setTextColor(context.getResources().getColor(R.color.color_tv_lv11_15));
            view.setBackgroundResource(R.drawable.lv_eleven_fifteen);

        } else if (level >= 16 && level <= 20) {
            view.setTextColor(context.getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.lv_sixteen_twenty);

        } else if (level >= 21 && level <= 25) {
            view.setTextColor(context.getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.lv_twentyone);
        }
    }

}
