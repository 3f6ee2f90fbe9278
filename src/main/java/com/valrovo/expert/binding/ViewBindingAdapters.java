/*
 * Provides the static adapters that data binding calls for the layout attributes loadurl,
 * shendantitle and loadshendanimg. Two of them load an image into an ImageView with Glide, and one
 * styles the parenthesised part of a title. ItemHomeShendanBinding calls setShendanTitle and
 * loadShendanImage directly when it binds an item.
 */
package com.valrovo.expert.binding;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.R;
import com.valrovo.expert.customview.ImageTransformation;
import com.valrovo.expert.util.HighlightFormatter;

public class ViewBindingAdapters {
    @BindingAdapter("loadurl")
    public static void loadImage(ImageView iv, String userimg) {
        // Applies ImageTransformation, turns off the fade-in and shows user_img_bg until the image
        // arrives. DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        Glide.with(iv.getContext()).load(userimg).transform(new BitmapTransformation[]{new ImageTransformation( iv.getContext())
        }).dontAnimate().placeholder(R.drawable.user_img_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    // The part in parentheses gets its own color and size.
    @BindingAdapter("shendantitle")
    public static void setShendanTitle(TextView view, String s){
        // A null string, or one with no "(", is set on the view as it is.
        if (s != null && s.contains("(")){
            int start =  s.indexOf("(");
            int end =  s.indexOf(")");
            // Only the first "(" and the first ")" count. If ")" comes first, or is absent so that
            // indexOf gives -1, the text is set without styling.
            if (start< end){
                HighlightFormatter formatter = new HighlightFormatter();
                // For "Name(12)", start is 4 and end is 7, so "(12)" is styled and prefixed with
                // two spaces. Anything after the first ")" is kept unstyled.
                String styled = s.substring(0,start)+ formatter.highlight("#df000000", AppUtil.spToPx(8),"  "+s.substring(start,end+1))+s.substring(end+1);
                view.setText(formatter.format(styled));
            }else{
                view.setText(s);
            }
        }else{
            view.setText(s);
        }
    }

    @BindingAdapter("loadshendanimg")
    public static void loadShendanImage(ImageView view, String url){
        // Unlike loadImage, there is no transformation and no placeholder here.
        Glide.with(view.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }
}
