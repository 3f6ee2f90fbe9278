/*
 * Binding adapters that load an image from a URL string or from one entry of a URL list into an
 * ImageView, plus one that sets the view's height from a type code. Both URL loaders pass the same
 * default drawable to ImageLoader. Empty input skips the load.
 */
package com.sylevo.cp365.binding;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.AppUtil;

import java.util.List;

public class ImageBindings {
    @BindingAdapter("loadImage")
    public static void loadImage(ImageView imageView, String path){
        // A null or empty path skips the load, so the view keeps whatever image it already had.
        if(!TextUtils.isEmpty(path)){
            ImageLoader.loadImage(imageView.getContext(),path,imageView, R.drawable.bg_crazy_news_default, -1,new Transformation[0]);
        }
    }

    @BindingAdapter({"loadUrl","loadPosition"})
    public static void loadImageAt(ImageView iv, List<String> list,int position){
        // Only the upper bound is checked, so the list must be non-null and position must be
        // non-negative. For example, a two-item list with position 2 loads nothing.
        if(list.size()>position){
            ImageLoader.loadImage(iv.getContext(), list.get(position), iv,R.drawable.bg_crazy_news_default,-1,new Transformation[0]);
        }
    }
    @BindingAdapter("loadHead")
    public static void loadHead(ImageView imageView,String path){
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.loadHeadImage(imageView.getContext(),path,imageView, R.drawable.bg_crazy_news_default, -1);
        }
    }

    @BindingAdapter("imageType")
    public static void setImageType(ImageView iv,String type){
        ViewGroup.LayoutParams params=iv.getLayoutParams();
        // Only the type "5" gets 70dp; any other value, including null, gets 110dp. The existing
        // params are changed in place and then set again so the view lays itself out with the new
        // height.
        if("5".equals(type)){
            params.height=AppUtil.dpToPx(70);
        }else{
            params.height=AppUtil.dpToPx(110);
        }
        iv.setLayoutParams(params);
    }
}
