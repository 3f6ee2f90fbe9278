package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The pile of chips (or horse icons) on one betting option: each placed chip is drawn at the given
 * offset inside the view. The bet pages place one per bet or per range of bet counts and clear
 * the pile when the market refreshes.
 */
public class LiveHorseView extends View {
    private static final class Placed {
        final int amount;
        final Bitmap bitmap;
        final int x;
        final int y;

        Placed(int amount, Bitmap bitmap, int x, int y) {
            this.amount = amount;
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
        }
    }

    private final ArrayList<Placed> placed = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LiveHorseView(Context context) {
        super(context);
    }

    public LiveHorseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHorseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Places a chip worth amount at (x, y), relative to this view. */
    public void addHorse(int amount, Bitmap bitmap, int x, int y) {
        if (bitmap == null) {
            return;
        }
        placed.add(new Placed(amount, bitmap, x, y));
        invalidate();
    }

    public void clearHorses() {
        placed.clear();
        invalidate();
    }

    /** Same as clearHorses: the bet pages call it before placing a fresh pile. */
    public void reset() {
        clearHorses();
    }

    public void clear() {
        clearHorses();
    }

    /** Places a coin that has flown onto this option; it stays where it landed. */
    public void addCoin(int amount, Bitmap bitmap, int x, int y) {
        addHorse(amount, bitmap, x, y);
    }

    /** The number of chips placed. */
    public int getHorseCount() {
        return placed.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Placed p : placed) {
            if (!p.bitmap.isRecycled()) {
                canvas.drawBitmap(p.bitmap, p.x, p.y, paint);
            }
        }
    }
}
