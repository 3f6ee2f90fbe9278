/*
 * Binding adapters for a match item. They load an expert avatar with a circular crop through
 * Glide, reformat a full timestamp to month, day, hour and minute, and show one of three odds
 * chosen by position. The odds adapter reads spfOdds first and uses rangOdds only when spfOdds is
 * empty.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;
import com.sylevo.caibo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MatchInfoBindings {

    @BindingAdapter("expertLoadHead")
    public static void setExpertHead(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // Glide applies the circular crop, skips the fade-in, shows a placeholder while
            // loading, and caches both the source and the result on disk. An empty url leaves the
            // view unchanged.
            Glide.with(imageView.getContext()).load(url).transform(new CircleCropTransformation(imageView.getContext())).dontAnimate().placeholder(R.drawable.icon_head_award).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }


    @BindingAdapter("matchTime")
    public static void setMatchTime(TextView view, String time) {
        // A value that does not parse as yyyy-MM-dd HH:mm:ss has its exception printed and leaves
        // the text unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(time);
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            view.setText(format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @BindingAdapter({"spfOdds", "rangOdds", "positionOdds"})
    public static void setSpfOdds(TextView view, String spfOdds, String rangOdds, int position) {
        // position indexes both the label array and the split list, so it must be 0, 1 or 2. For
        // example, "1.50 3.20 4.10" with position 1 shows the second label followed by "3.20". The
        // split is on single spaces, and fewer than three parts leaves the text unchanged.
        String[] name = {"胜", "平", "负"};
        if (!TextUtils.isEmpty(spfOdds)) {
            String[] spfList = spfOdds.split(" ");
            if (spfList.length > 2) {
                view.setText(name[position] + " " + spfList[position]);

            }
        }else if (!TextUtils.isEmpty(rangOdds)) {
            String[] rangList = rangOdds.split(" ");
            if (rangList.length > 2) {
                view.setText(name[position] + " " + rangList[position]);
            }
        }

    }

}
