package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;

import java.util.Random;

/**
 * Shared figures of the red-packet rain: the rain area and the random start place, size and
 * fall speed of each packet.
 */
public class RedPacketHelper {
    private static final RedPacketHelper INSTANCE = new RedPacketHelper();
    private final Random random = new Random();
    private int width;
    private int height;
    private float density = 1f;

    public static RedPacketHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        if (context != null) {
            density = context.getResources().getDisplayMetrics().density;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Pixels per frame, between 4 and 10 dp. */
    public float nextSpeed() {
        return (4 + random.nextInt(7)) * density;
    }

    /** Scale of a packet, between 0.6 and 1.0. */
    public float nextScale() {
        return 0.6f + random.nextFloat() * 0.4f;
    }

    /** A start x so that a packet of the given width lies inside the area. */
    public int nextX(int itemWidth, int areaWidth) {
        int room = Math.max(1, areaWidth - itemWidth);
        return random.nextInt(room);
    }
}
