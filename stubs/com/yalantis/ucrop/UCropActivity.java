// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity). There are no crop gestures:
// it crops the middle of the source image to the requested aspect ratio, scales it down to the
// maximum size, writes it to the output Uri with the requested format and quality, and answers
// RESULT_OK with the output Uri (UCrop.getOutput) - or UCrop.RESULT_ERROR with the error
// (UCrop.getError) when the source can't be read or the output written.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (source == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap bitmap = decode(source);
            bitmap = cropToRatio(bitmap, in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
            bitmap = fit(bitmap, in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String formatName = in.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
            Bitmap.CompressFormat format = formatName == null ? Bitmap.CompressFormat.JPEG
                    : Bitmap.CompressFormat.valueOf(formatName);
            int quality = in.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
            OutputStream out = openOutput(output);
            try {
                bitmap.compress(format, quality, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri source) throws IOException {
        InputStream stream;
        if ("file".equals(source.getScheme()) || source.getScheme() == null) {
            File file = new File(source.getPath());
            if (!file.exists()) {
                throw new FileNotFoundException("No such file or directory");
            }
            stream = new FileInputStream(file);
        } else {
            stream = getContentResolver().openInputStream(source);
            if (stream == null) {
                throw new FileNotFoundException("No such file or directory");
            }
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            return bitmap;
        } finally {
            stream.close();
        }
    }

    private OutputStream openOutput(Uri output) throws IOException {
        if ("file".equals(output.getScheme()) || output.getScheme() == null) {
            File file = new File(output.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(output);
        if (out == null) {
            throw new FileNotFoundException("Can't write " + output);
        }
        return out;
    }

    /** The largest middle part with ratio x:y; the bitmap itself when no ratio is set. */
    private static Bitmap cropToRatio(Bitmap bitmap, float x, float y) {
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = Math.round(w * y / x);
        if (cropH > h) {
            cropH = h;
            cropW = Math.round(h * x / y);
        }
        if (cropW == w && cropH == h) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
    }

    /** Scaled down (keeping the ratio) to fit maxW x maxH; never scaled up. */
    private static Bitmap fit(Bitmap bitmap, int maxW, int maxH) {
        if (maxW <= 0 || maxH <= 0 || (bitmap.getWidth() <= maxW && bitmap.getHeight() <= maxH)) {
            return bitmap;
        }
        float scale = Math.min(maxW / (float) bitmap.getWidth(), maxH / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
