/*
 * Image chat message: it either wraps a received TIMMessage or builds an outgoing one whose first
 * element is the image, followed by an optional text caption element. Only the
 * ChatMessageListAdapter binding draws anything. While sending, it shows a downsampled copy of the
 * local file. After a successful send, it shows the thumbnail from the uuid-keyed file cache,
 * fetching and saving it first when missing. Tapping the bubble opens ImageViewActivity on the
 * original image, downloading it once if needed and using the downloading flag to refuse a second
 * download at the same time.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tencent.TIMCallBack;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.adapters.ChatMessageAdapter;
import com.sylevo.cp365.suixinbo.adapters.ChatMessageListAdapter;
import com.sylevo.cp365.suixinbo.adapters.SnsMessageAdapter;
import com.sylevo.cp365.suixinbo.utils.FileUtils;
import com.sylevo.cp365.ui.activity.ImageViewActivity;

import java.io.IOException;

public class ImageMessage extends ChatMessage {
    /**
     * Text of the optional second element; "" when the message has no caption.
     */
    String caption = "";
    /**
     * Set when a download of the original image starts and cleared in both callbacks, so taps
     * during a download only show a toast.
     */
    private boolean downloading;

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * original true sets image level 0 and false sets 1. The text element is added only for a
     * non-empty caption, so element 1 exists only when there is one.
     */
    public ImageMessage(String imagePath, boolean original, String caption) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(imagePath);
        elem.setLevel(original ? 0 : 1);
        message.addElement(elem);
        this.caption = caption;
        if (!TextUtils.isEmpty(caption)) {
            TIMTextElem text = new TIMTextElem();
            text.setText(caption);
            message.addElement(text);
        }
    }

    /**
     * The file cache is keyed by the image uuid. A cached file opens the viewer at once; otherwise
     * the image downloads to FileUtils.getImagePath(uuid) and the viewer opens on success.
     */
    private void downloadImage(final TIMImage image, final Context context) {
        //如果存在下载的文件,则直接跳转到浏览页面
        if (FileUtils.isFileExists(image.getUuid())) {
            Intent intent = new Intent(context, ImageViewActivity.class);
            intent.putExtra("filename", image.getUuid());
            context.startActivity(intent);
        } else {
            if (!downloading) {
                downloading = true;
                image.getImage(FileUtils.getImagePath(image.getUuid()), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("ImageMessage", "getImage failed. code: " + code + " errmsg: " + desc);
                        Toast.makeText(context, context.getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                        downloading = false;
                    }

                    @Override
                    public void onSuccess() {
                        downloading = false;
                        Intent intent = new Intent(context, ImageViewActivity.class);
                        intent.putExtra("filename", image.getUuid());
                        context.startActivity(intent);
                    }
                });
            } else {
                Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void bindView(ChatMessageAdapter.ViewHolder holder, final Context context) {

    }

    @Override
    public void bindView(ChatMessageListAdapter.ViewHolder holder, final Context context) {
        // Empties the layout and drops the old click listener so a reused holder does not show the
        // previous message's images.
        clearView(holder, context);
        TIMImageElem elem = (TIMImageElem) message.getElement(0);

        // The caption is read back only when the image list has more than one entry and element 1
        // is text; otherwise the constructor's value stays.
        if (elem.getImageList().size() > 1 && message.getElement(1) instanceof TIMTextElem) {
            caption = ((TIMTextElem) message.getElement(1)).getText();
        }

        switch (message.status()) {
            case Sending:
                // decodeSampled returns null when the local file can't be read, which leaves this
                // ImageView blank.
                ImageView msgContentImg = new ImageView(CaiboApp.getInstance());
                msgContentImg.setImageBitmap(decodeSampled(elem.getPath()));
                // Cleared again right before adding, so the layout holds only this preview.
                clearView(holder, context);
                bindHeader(holder, caption, context).addView(msgContentImg);
                break;
            case SendSucc:
                // Thumb images fill the bubble and Original images set the click action; images of
                // any other type are skipped.
                for (final TIMImage image : elem.getImageList()) { //一条消息的多个内容，依次显示
                    if (image.getType() == TIMImageType.Thumb) {   //小图，获取小图
                        final String uuid = image.getUuid();       //对图片元素，可以用此uuid来唯一定位文件，避免重复下载
                        if (FileUtils.isFileExists(uuid)) {
                            showThumbnail(holder, uuid);
                        } else {
                            image.getImage(new TIMValueCallBack<byte[]>() {//获取图片数据
                                @Override
                                public void onError(int code, String desc) {
                                    Log.e("ImageMessage", "getImage failed. code: " + code + " errmsg: " + desc);
                                }

                                @Override
                                public void onSuccess(byte[] data) {
                                    // Saved before display, so the next bind takes the cached
                                    // branch and does not fetch again.
                                    FileUtils.saveBytes(data, uuid);
                                    showThumbnail(holder, uuid);
                                }
                            });
                        }
                    }
                    if (image.getType() == TIMImageType.Original) { //原始图，获取原始图
                        final String uuid = image.getUuid();
                        RelativeLayout parent = bindHeader(holder, caption, context);
                        parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadImage(image, context);
                            }
                        });
                    }
                }
                break;
            // Nothing is drawn for a failed send; the updateStatus call below shows the error
            // icon.
            case SendFail:
                break;
        }

        updateStatus(holder);
    }

    @Override
    public void bindView(SnsMessageAdapter.ViewHolder holder, Context context) {

    }

    /**
     * Decodes the cached thumbnail at full size and appends it to the layout that bindHeader
     * returns, taking the context from holder.rightDesc.
     */
    private void showThumbnail(ChatMessageListAdapter.ViewHolder holder, String uuid) {

        Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getImagePath(uuid));
        ImageView imageView = new ImageView(CaiboApp.getInstance());
        imageView.setImageBitmap(bitmap);
        bindHeader(holder, caption, holder.rightDesc.getContext()).addView(imageView);
    }

    /**
     * Decodes path to fit a 198x198 box using a power-of-two sample size, then rotates by 90, 180
     * or 270 degrees according to the EXIF orientation tag. Returns null when the image bounds can't
     * be decoded or when reading the EXIF data throws IOException.
     */
    private Bitmap decodeSampled(String path) {
        //解决图片方向问题
        final int MAX_HEIGHT = 198;
        final int MAX_WIDTH = 198;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        final int rawHeight = options.outHeight;
        final int rawWidth = options.outWidth;
        // Bounds come back as zero or negative when the file is missing or not a decodable image.
        if (rawWidth <= 0 || rawHeight <= 0) {
            return null;
        }
        int inSampleSize = 1;

        // Then compute the dimensions we would ideally like to decode to.
        final int desiredHeight;
        final int desiredWidth;
        // Keeps the aspect ratio inside the 198 box. For 4000x3000, desiredWidth is 198 and
        // desiredHeight is 198*3000/4000 = 148. A square image goes to the else branch and gives
        // 198x198.
        if (rawWidth > rawHeight) {
            desiredHeight = MAX_HEIGHT * rawHeight / rawWidth;
            desiredWidth = MAX_WIDTH;
        } else {
            desiredHeight = MAX_HEIGHT;
            desiredWidth = MAX_WIDTH * rawWidth / rawHeight;
        }
        // Decode to the nearest power of 2 that is as close to the desired
        // dimensions as possible.
        if (rawHeight > desiredHeight || rawWidth > desiredWidth) {

            final int halfHeight = rawHeight / 2;
            final int halfWidth = rawWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > desiredHeight
                    && (halfWidth / inSampleSize) > desiredWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // Stays the identity matrix for normal or unknown orientations, so createBitmap then
        // copies the bitmap without rotating it.
        Matrix matrix = new Matrix();
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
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
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {

        }
        return null;
    }
}
