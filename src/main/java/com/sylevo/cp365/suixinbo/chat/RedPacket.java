package com.sylevo.cp365.suixinbo.chat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * One falling red packet: starts above the top at a random x and falls by its speed each time it
 * is drawn. picked is set when a tap takes it.
 */
public class RedPacket {
    public boolean picked;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final float speed;
    private final float x;
    private float y;
    private final int areaHeight;
    private final Matrix matrix = new Matrix();

    public RedPacket(Bitmap bitmap, int areaWidth, int areaHeight) {
        RedPacketHelper helper = RedPacketHelper.getInstance();
        this.bitmap = bitmap;
        float scale = helper.nextScale();
        int bw = bitmap == null ? 0 : bitmap.getWidth();
        int bh = bitmap == null ? 0 : bitmap.getHeight();
        this.width = (int) (bw * scale);
        this.height = (int) (bh * scale);
        this.speed = helper.nextSpeed();
        this.x = helper.nextX(width, areaWidth);
        this.y = -height;
        this.areaHeight = areaHeight;
        matrix.setScale(scale, scale);
    }

    /** True when (px, py) lies on the packet. */
    public boolean contains(int px, int py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    /** True once the packet has fallen below the area. */
    public boolean isOut() {
        return y > areaHeight;
    }

    public void draw(Canvas canvas, Paint paint) {
        y += speed;
        if (bitmap == null || bitmap.isRecycled() || isOut()) {
            return;
        }
        Matrix m = new Matrix(matrix);
        m.postTranslate(x, y);
        canvas.drawBitmap(bitmap, m, paint);
    }

    public void recycle() {
        picked = true;
    }
}
