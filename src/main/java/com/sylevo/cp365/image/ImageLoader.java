/*
 * Loads network images into ImageViews with Glide. Every load passes through loadImage, which
 * first checks canLoad, then adds a placeholder and an error drawable only when their ids are
 * positive and applies any bitmap transformations. loadHeadImage and the methods that call it crop
 * the picture with CircleTransformation. The other public loaders forward their arguments
 * unchanged. getPhotoDir gives the app's external pictures folder, creating it when needed.
 */
package com.sylevo.cp365.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;

/**
 * Loads network images into ImageViews with Glide. Placeholder and error arguments are drawable
 * ids; -1 (or any value <= 0) means none. The head/avatar/icon loaders crop the picture to a
 * circle.
 */
public final class ImageLoader {

    /**
     * All members are static; the private constructor stops instances from being made.
     */
    private ImageLoader() {
    }

    /**
     * Loads url into view, showing placeholder while loading and error when the load fails;
     * transformations, if any, are applied to the bitmap.
     */
    @SafeVarargs
    public static void loadImage(Context context, String url, ImageView view, int placeholder, int error,
                                 Transformation<Bitmap>... transformations) {
        // A load for a null view or a finishing or destroyed activity returns before Glide is
        // called.
        if (!canLoad(context, view)) {
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        // Ids of zero or below add no placeholder or error drawable, so -1 shows nothing while
        // loading or on failure.
        if (placeholder > 0) {
            request = request.placeholder(placeholder);
        }
        if (error > 0) {
            request = request.error(error);
        }
        // A null or empty varargs array leaves the picture untransformed; several transformations
        // are applied together by bitmapTransform.
        if (transformations != null && transformations.length > 0) {
            request = request.bitmapTransform(transformations);
        }
        request.into(view);
    }

    /**
     * Loads url cropped to a circle (heads, avatars, team and user icons).
     */
    public static void loadHeadImage(Context context, String url, ImageView view, int placeholder, int error) {
        // Checked here as well, so no CircleTransformation is built for a load that would be
        // skipped anyway.
        if (!canLoad(context, view)) {
            return;
        }
        loadImage(context, url, view, placeholder, error, new CircleTransformation(context));
    }

    /**
     * The next five methods forward to loadImage unchanged, including any transformations.
     */
    @SafeVarargs
    public static void load(Context context, String url, ImageView view, int placeholder, int error,
                            Transformation<Bitmap>... transformations) {
        loadImage(context, url, view, placeholder, error, transformations);
    }

    @SafeVarargs
    public static void loadImageWithTransform(Context context, String url, ImageView view, int placeholder, int error,
                                              Transformation<Bitmap>... transformations) {
        loadImage(context, url, view, placeholder, error, transformations);
    }

    @SafeVarargs
    public static void loadTransformedImage(Context context, String url, ImageView view, int placeholder, int error,
                                            Transformation<Bitmap>... transformations) {
        loadImage(context, url, view, placeholder, error, transformations);
    }

    @SafeVarargs
    public static void loadWithTransforms(Context context, String url, ImageView view, int placeholder, int error,
                                          Transformation<Bitmap>... transformations) {
        loadImage(context, url, view, placeholder, error, transformations);
    }

    @SafeVarargs
    public static void loadImageWithOptions(Context context, String url, ImageView view, int placeholder, int error,
                                            Transformation<Bitmap>... transformations) {
        loadImage(context, url, view, placeholder, error, transformations);
    }

    /**
     * The next four methods call loadImage with no transformation.
     */
    public static void loadPlainImage(Context context, String url, ImageView view, int placeholder, int error) {
        loadImage(context, url, view, placeholder, error);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeholder, int error) {
        loadImage(context, url, view, placeholder, error);
    }

    public static void loadWithSize(Context context, String url, ImageView view, int placeholder, int error) {
        loadImage(context, url, view, placeholder, error);
    }

    public static void loadBannerImage(Context context, String url, ImageView view, int placeholder, int error) {
        loadImage(context, url, view, placeholder, error);
    }

    /**
     * The next six methods crop to a circle through loadHeadImage.
     */
    public static void loadImageWithDefault(Context context, String url, ImageView view, int placeholder, int error) {
        loadHeadImage(context, url, view, placeholder, error);
    }

    public static void loadHeaderImage(Context context, String url, ImageView view, int placeholder, int error) {
        loadHeadImage(context, url, view, placeholder, error);
    }

    public static void loadAvatar(Context context, String url, ImageView view, int placeholder, int error) {
        loadHeadImage(context, url, view, placeholder, error);
    }

    public static void loadIcon(Context context, String url, ImageView view, int placeholder, int error) {
        loadHeadImage(context, url, view, placeholder, error);
    }

    public static void loadCircleImage(Context context, String url, ImageView view, int placeholder, int error) {
        loadHeadImage(context, url, view, placeholder, error);
    }

    public static void displayImage(Context context, String url, ImageView view, int placeholder, int error) {
        loadHeadImage(context, url, view, placeholder, error);
    }

    /**
     * Folder for photos taken with the camera, created when missing; null when external storage
     * is not available.
     */
    public static File getPhotoDir(Context context) {
        // getExternalFilesDir returns null when external storage is not available, and this method
        // returns null too.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        // A folder that is missing and cannot be created also gives null, so callers must check
        // for null before writing.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static File getImageDir(Context context) {
        return getPhotoDir(context);
    }

    /**
     * Glide refuses loads for a destroyed activity; such loads are skipped.
     */
    private static boolean canLoad(Context context, ImageView view) {
        if (context == null || view == null) {
            return false;
        }
        // Only an Activity context is checked for finishing or destroyed; any other non-null
        // context, such as the application context, passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            // Activity.isDestroyed exists from API 17 (JELLY_BEAN_MR1), so older devices check
            // only isFinishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Crops the centre square of a bitmap to the inscribed circle.
     */
    static class CircleTransformation extends BitmapTransformation {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The side is the shorter edge and x and y centre the square. Example: 300×200 gives
            // size 200, x = 50, y = 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            // A pooled bitmap of that size is reused when Glide has one; otherwise a new one is
            // made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The shader is shifted by (-x, -y) so the centre square of the source lines up with
            // the result's origin.
            if (x != 0 || y != 0) {
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                matrix.setTranslate(-x, -y);
                shader.setLocalMatrix(matrix);
            }
            paint.setShader(shader);
            paint.setAntiAlias(true);
            // A circle of radius size/2 centred in the square touches all four edges, e.g. radius
            // 100 at (100, 100) for size 200. Pixels outside it stay transparent.
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id to tell transformations apart in its cache keys, so a different
            // transformation must not return the same id.
            return "com.sylevo.cp365.image.ImageLoader.CircleTransformation";
        }
    }
}
