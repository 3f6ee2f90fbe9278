/*
 * A wheel picker that draws strings around the view's centre, shrinking and fading them with
 * distance, and rotates the list one entry per step of a vertical drag. setData or
 * setDataWithSelection copies the list and rotates it so the chosen entry sits near the middle;
 * dragging then rotates items past a fixed currentIndex while offsetY holds the part-step drag. On
 * release a Timer task posts a message every 10 ms, and the handler eases offsetY back to zero and
 * then reports the centred entry. onMeasure must run before drawing, as it sets the text sizes and
 * the ready flag.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//轮子控件
public class PickerView extends View {

    /**
     * SPEED is how many pixels offsetY moves toward zero on each 10 ms snap-back tick.
     */
    private static final float SPEED = 2;
    /**
     * text之间间距和minTextSize之比
     */
    private static final float MARGIN_ALPHA = 2.8f;
    /**
     * items is the rotated list that is drawn; originalItems keeps the caller's order, and indexOf
     * into it turns the centred string back into its original position.
     */
    private List<String> items;
    private List<String> originalItems;
    private Paint paint;

    private int viewWidth;
    private int viewHeight;

    private float maxTextSize = 40;
    private float minTextSize = 36;

    //最大AlphA
    private float maxAlpha = 255;
    //最小AlphA
    private float minAlpha = 120;
    private int textColor = 0x333333;
    //    当前滚动的到的y值
    private float offsetY;
    /**
     * currentIndex is the position in items drawn at the centre; it stays fixed while dragging
     * rotates items past it.
     */
    private int currentIndex;
    private Timer timer;
    private ScrollTask scrollTask;

    /**
     * 选中文本的监听
     */
    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * 选中文本的监听
     */
    private OnSelectListener onSelectListener;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * The Handler belongs to the looper of the thread that built the view, so offsetY and
     * invalidate are changed there rather than on the Timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Each message moves offsetY 2 pixels toward zero, its sign giving the direction; once
            // within SPEED it is zeroed, the task ends and the selection is reported. From -34
            // that takes 18 ticks, about 180 ms. With scrollTask nulled, a message still queued
            // cannot report twice.
            if (Math.abs(offsetY) < SPEED) {
                offsetY = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                offsetY = offsetY - offsetY / Math.abs(offsetY) * SPEED;
            }
            invalidate();
        }
    };

    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread and only posts a message; all state changes happen in the
            // handler.
            Message ms = handler.obtainMessage();
            handler.sendMessage(ms);
        }
    }

    public PickerView(Context context) {
        super(context);
        initPaint();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        timer = new Timer();
        items = new ArrayList<String>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    private float calculateScale(float sc, float offset) {
        // scale is 1 - (offset / sc)^2, floored at 0: with sc 60, an offset of 30 gives 0.75 and
        // any offset of 60 or more gives 0.
        float scale = (float) (1.0 - Math.pow(offset / sc, 2));
        scale = scale < 0 ? 0 : scale;
        return scale;
    }

    private void notifySelected() {
        if (onSelectListener != null) {
            onSelectListener.onSelect(items.get(currentIndex));
        }
        if (onItemSelectedListener != null) {
            // indexOf returns the first match, so a repeated string reports its first position;
            // this value replaces the one kept by shiftUp and shiftDown.
            selectedIndex = originalItems.indexOf(items.get(currentIndex));
            onItemSelectedListener.onItemSelected(items.get(currentIndex), selectedIndex);
        }
    }

    private void drawItems(Canvas canvas) {
//        先绘制第一个text
        float scale = calculateScale(viewHeight / 4.0f, offsetY);
        // Scale 1 gives maxTextSize and alpha 255; scale 0 gives minTextSize and alpha 120.
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offsetY);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Subtracting half of top plus bottom centres the glyphs vertically on y.
        float baseline = (float) (y - (fm.bottom / 2.0 + fm.top / 2.0));
        canvas.drawText(items.get(currentIndex), x, baseline, paint);
        // 绘制上方其他的
        for (int i = 1; (currentIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        // 绘制下方其他的文字
        for (int i = 1; (currentIndex + i) < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    /**
     * 根据参数的值，绘制单个text
     */
    private void drawItem(Canvas canvas, int i, int action) {
        // d is the i-th neighbour's distance from the centre, i spacings of MARGIN_ALPHA *
        // minTextSize; offsetY enters so that entries above (action -1) and below (+1) shift by
        // offsetY just as the centre entry does.
        float d = MARGIN_ALPHA * minTextSize * i + action * offsetY;
        float scale = calculateScale(viewHeight / 4.0f, d);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float y = (float) (viewHeight / 2.0 + action * d);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float baseline = (float) (y - (fm.bottom / 2.0 + fm.top / 2.0));
        canvas.drawText(items.get(currentIndex + action * i),
                (float) (viewWidth / 2.0), baseline, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ready is set only in onMeasure, so nothing is drawn before the first measure.
        if (ready) {
            drawItems(canvas);
            return;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        maxTextSize = viewHeight / 6.0f;
        minTextSize = maxTextSize / 1.2f;
        ready = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The Timer is recreated because onDetachedFromWindow cancels it, and a cancelled Timer
        // cannot schedule tasks again.
        if (timer == null) {
            timer = new Timer();
        }
        // A snap-back cut short by a detach carries on.
        if (offsetY != 0 && scrollTask == null) {
            scrollTask = new ScrollTask(handler);
            timer.schedule(scrollTask, 0, 10);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private boolean ready = false;
    private float lastTouchY;
    private int selectedIndex = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            default:
                break;
        }
        // Consuming every event keeps the later move and up events coming to this view.
        return true;
    }

    /**
     * An empty list is ignored and the old data kept; otherwise the first entry is centred, as [A,
     * B, C, D, E] wraps to [D, E, A, B, C] with A at index 2.
     */
    public void setData(final List<String> datas) {
//items为数据源，originalItems 为原始数据，为了得到实际位置
        if (datas.size() != 0) {
            items = new ArrayList<>(datas);
            originalItems = new ArrayList<>(datas);
            wrapItems();
            currentIndex = items.indexOf(originalItems.get(0));
            selectedIndex = 0;
            invalidate();
        }
    }

    /**
     * sel must be a valid index into datas; its entry becomes currentIndex, which is the middle
     * position only for sel 0.
     */
    public void setDataWithSelection(final List<String> datas, int sel) {
        //items为数据源，originalItems 为原始数据，为了得到实际位置
        if (datas.size() != 0) {
            items = new ArrayList<>(datas);
            originalItems = new ArrayList<>(datas);
            wrapItems();
            currentIndex = items.indexOf(originalItems.get(sel));
            selectedIndex = sel;
            invalidate();
        }
    }

    public int getSelected() {
        return selectedIndex;
    }

    private void wrapItems() {
        // Moving the last size / 2 entries to the front puts the first entry at index size / 2,
        // with about half the list above it.
        if (items.size() > 1) {
            // 将末尾的一半元素依次移到开头
            int size = items.size();
            for (int i = 0; i < size / 2; i++) {
                String itemStr = items.get(size - 1);
                items.remove(size - 1);
                items.add(0, itemStr);
            }
        }
    }

    //滑动的调用的方法
    private void onTouchMove(MotionEvent event) {
        float currentY = event.getY();
        float dy = currentY - lastTouchY;
//        滑动时移动offset
        offsetY += dy;

        // Past half a spacing the list rotates one step and offsetY shifts back by a full spacing,
        // staying within half a spacing of zero: with a spacing of 84, an offset of 50 becomes -34
        // after shiftDown.
        if (offsetY > minTextSize * MARGIN_ALPHA / 2) {
            shiftDown();
            offsetY -= MARGIN_ALPHA * minTextSize;
        } else if (offsetY < -MARGIN_ALPHA * minTextSize / 2) {
            shiftUp();
            offsetY += MARGIN_ALPHA * minTextSize;
        }
        lastTouchY = currentY;
        invalidate();
    }

    /**
     * Moving the first entry to the end brings the next entry to currentIndex; selectedIndex
     * advances with it and wraps from the last position to 0.
     */
    private void shiftUp() {
        String item = items.get(0);
        items.remove(0);
        items.add(item);
        if (selectedIndex == items.size() - 1) {
            selectedIndex = 0;
        } else {
            selectedIndex ++;
        }
    }

    //滑动后要调用的方法
    private void onTouchUp(MotionEvent event) {
        // 手势踏空后,需要平滑恢复原位 使用Timer和定期执行的方法

        if (Math.abs(offsetY) < 0.0001) {
            // A release with no leftover offset, such as a plain tap, starts no snap-back and so
            // reports no selection.
            offsetY = 0;
        } else {
            // A running task is cancelled first so two tasks never drive offsetY at once.
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new ScrollTask(handler);
            timer.schedule(scrollTask, 0, 10);
        }
    }

    private void onTouchDown(MotionEvent ev) {
        // Touching during a snap-back stops it, so the drag resumes from the current offset
        // without a selection being reported.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = ev.getY();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Sets only the centred position in items; selectedIndex stays as it was and no redraw is
     * requested.
     */
    public void setSelected(int selected) {
        currentIndex = selected;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String item, int selected);
    }

    /**
     * Moving the last entry to the front brings the previous entry to currentIndex; selectedIndex
     * steps back and wraps from 0 to the last position.
     */
    private void shiftDown() {
        String item = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, item);
        if (selectedIndex == 0) {
            selectedIndex = items.size() - 1;
        } else {
            selectedIndex --;
        }
    }
}
