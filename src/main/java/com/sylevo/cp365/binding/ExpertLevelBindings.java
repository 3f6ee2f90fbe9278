/*
 * Data-binding adapters that turn raw strings from a layout into an expert's level icon, level
 * label, comment-count text, match status and price text. setLevelIcon and setLevelName use the
 * same bands: up to 5, 6 to 8, and above 8. Changing one band means changing both methods. The
 * status adapter passes its string straight to ScoreLiveStatus.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.ScoreLiveStatus;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.util.AppUtil;

public class ExpertLevelBindings {
    @BindingAdapter("bindlevel")
    public static void setLevelIcon(ImageView iv,String level){
        // A null or empty level leaves the view unchanged. A non-numeric level makes
        // Integer.valueOf throw NumberFormatException. For example, "7" is above 5 and at most 8,
        // so it falls in the middle band.
        if(!TextUtils.isEmpty(level)) {
            int levelnum = Integer.valueOf(level);
            if (levelnum <= 5) {
                iv.setImageResource(R.drawable.icon_expert_rank_low);
            } else if (levelnum <= 8) {
                iv.setImageResource(R.drawable.icon_expert_rank_middle);
            } else {
                iv.setImageResource(R.drawable.icon_expert_rank_high);
            }
        }
    }

    @BindingAdapter("bindcommentnunber")
    public static void setCommentCount(TextView tv,String num){
        // num must be non-null because equals is called on it. Only the exact string "0" gets the
        // fixed prompt; any other value, including "00", goes into the count sentence.
        if(num.equals("0")){
            tv.setText("抢占爆料制高点");
        }else {
            PageTracker mTracker = new PageTracker();
            // The count is wrapped with a colour and a 10sp size converted to pixels. The whole
            // sentence is then passed through fromMarkup before it is set.
            tv.setText(mTracker.fromMarkup("查看全部" + mTracker.wrapColorSize("#e1462d", AppUtil.spToPx(10), num) + "人爆料"));
        }
    }
    @BindingAdapter("bindstatus")
    public static void setStatus(ScoreLiveStatus scoreLiveStatus,String status){
        scoreLiveStatus.setStatus(status);
    }

    @BindingAdapter("bindlevelname")
    public static void setLevelName(TextView tv,String level){
        if(!TextUtils.isEmpty(level)) {
            int levelnum = Integer.valueOf(level);
            if (levelnum <= 5) {
                tv.setText("业余" + level + "段");
            } else if (levelnum <= 8) {
                tv.setText("专业" + level + "段");
            } else {
                tv.setText("大神");
            }
        }
    }
    @BindingAdapter("bindmoney")
    public static void setMoney(TextView tv,String money){
        // Double.valueOf normalises the number, so "5" is shown as "5.0". A null or non-numeric
        // money value throws.
        tv.setText("购买推荐 "+Double.valueOf(money)+"元");
    }
}
