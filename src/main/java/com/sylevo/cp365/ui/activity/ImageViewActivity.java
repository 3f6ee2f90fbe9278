/*
 * Shows a single image file full screen and closes on any tap on the root layout. onCreate takes
 * the "filename" intent extra, passes it through FileUtils.getFilePath and hands the result to
 * loadScaledBitmap. loadScaledBitmap first reads only the image bounds and sizes a target box from
 * the display. It then picks a power-of-two sample size, decodes, and rotates by the EXIF
 * orientation tag. A null result leaves the ImageView as the layout defines it.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.utils.FileUtils;

import java.io.IOException;

public class ImageViewActivity extends Activity {

    /**
     * Decodes the file downsampled toward the screen size and applies its EXIF rotation. Returns
     * null when the pixels can't be decoded (a toast is shown). If the EXIF can't be read, the
     * decoded bitmap is returned unrotated.
     */
    private Bitmap loadScaledBitmap(String filename) {
        Bitmap result = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only pass: decodeFile fills outWidth and outHeight without allocating pixels, so
        // the size can be checked before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filename, opts);

        int width = opts.outWidth;
        int height = opts.outHeight;

        // Landscape images fit the display width and portrait or square ones fit the display
        // height, with the other side scaled to keep the aspect ratio, e.g. 4000x3000 on a
        // 1080-wide display gives a 1080x810 box.
        if (width > height) {
            width = getWindowManager().getDefaultDisplay().getWidth();
            height = getWindowManager().getDefaultDisplay().getWidth() * opts.outHeight / opts.outWidth;
        } else {
            height = getWindowManager().getDefaultDisplay().getHeight();
            width = getWindowManager().getDefaultDisplay().getHeight() * opts.outWidth / opts.outHeight;
        }

        int inSampleSize = 1;

        // No sampling when the image already fits the box. For 4000x3000 against 1080x810 the
        // halves are 2000x1500: at size 1, 2000 > 1080 and 1500 > 810, so it becomes 2; then 1000
        // > 1080 fails, leaving inSampleSize 2 and a decode near 2000x1500.
        if (opts.outHeight > height || opts.outWidth > width) {
            int halfHeight = opts.outHeight / 2;
            int halfWidth = opts.outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > height &&
                    (halfWidth / inSampleSize) > width) {
                inSampleSize *= 2;
            }
        }
        try {
            opts.inSampleSize = inSampleSize;
            // The same options object is reused, so this flag must be cleared or the second decode
            // would again return no pixels.
            opts.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();
            Bitmap decoded = BitmapFactory.decodeFile(filename, opts);
            if (decoded == null) {
                Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            } else {
                result = decoded;
                ExifInterface exif = new ExifInterface(filename);
                int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the 90, 180 and 270 orientations rotate. Any other tag value leaves the identity
                // matrix.
                switch (rotation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270);
                        break;
                }
                // With an identity matrix this is a plain copy; for 90 and 270 the width and
                // height swap, e.g. 2000x1500 becomes 1500x2000. The sample size was computed on
                // the unrotated dimensions.
                result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
        } catch (IOException e) {
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is laid out without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);
        RelativeLayout mRoot = (RelativeLayout) this.findViewById(R.id.root);
        // A tap anywhere on the root layout closes the viewer, whether or not an image loaded.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String filename = getIntent().getStringExtra("filename");
        ImageView iv = (ImageView) findViewById(R.id.image);
        Bitmap bitmap = loadScaledBitmap(FileUtils.getFilePath(filename));
        // When decoding failed, no bitmap is set and the toast from loadScaledBitmap is the only
        // feedback.
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        }
    }
}
