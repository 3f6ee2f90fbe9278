/*
 * A transparent SurfaceView drawn on top of other views that animates falling red packets and
 * reports taps on them. startRain starts three timers. The refresh task ticks every 500 ms and
 * posts to the handler, which adds one packet per tick. When countdown reaches zero, the handler
 * stops the ticks and schedules an end task 7 s later that sets finished and notifies the end
 * listener. Meanwhile the draw task loops on its own timer thread, removing picked packets and
 * redrawing the rest until finished is true. The packets list is shared by the main thread and the
 * draw thread and is guarded by the view's monitor.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.chat.RedPacketHelper;
import com.sylevo.cp365.suixinbo.chat.RedPacket;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Surface view that draws falling red packets and lets the user tap them.
 */

public class RedPacketsSurfaceVew extends SurfaceView implements
		SurfaceHolder.Callback, View.OnTouchListener{
	/**
	 * Besides giving access to the canvas, the holder serves as the lock around each lockCanvas
	 * and unlockCanvasAndPost pair.
	 */
	private SurfaceHolder surfaceHolder;
	private Paint paint;

	private Bitmap redPacketBitmap;

	private RedPacketHelper redPacketHelper;

	private Context context;

	/**
	 * Set in onMeasure; each new packet receives these bounds, so packets created before
	 * measurement get zero.
	 */
	private int measuredHeight;
	private int measuredWidth;

	/**
	 * Touched by the handler, touch events and the draw thread; every access goes through
	 * synchronized methods or synchronized(this).
	 */
	private ArrayList<RedPacket> packets = new ArrayList<RedPacket>();

	private TimerTask refreshTask;
	private TimerTask drawTask;

	private TimerTask endTask;
	private RedPacketListener redPacketListener;
	private RedRainEndListener redRainEndListener;

	/**
	 * A Handler built with no arguments uses the looper of the thread that creates the view, so
	 * packet adds and end scheduling run there and not on the refresh timer thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1){
				// The first tick lands at 200 ms with countdown 9; the tenth, at 4700 ms, brings
				// it to 0, so ten packets are added before refreshing stops.
				if (countdown <= 0){
					if (refreshTask != null){
						refreshTask.cancel();
					}

					if (endTask != null){
						endTask.cancel();
					}

					endTask = new TimerTask() {
						@Override
						public void run() {
							finished = true;

							if (drawTask != null){
								drawTask.cancel();
							}

							if (redRainEndListener != null){
								redRainEndListener.onRedRainEnd();
							}
						}
					};

					if (endTimer != null){
						endTimer.cancel();
					}
					endTimer = new Timer();
					// The 7000 ms delay lets the packets already added keep falling and being
					// drawn before the rain is declared over.
					endTimer.schedule(endTask, 7000);

					countdown = 10;
				}
				addPacket();
			}
		}
	};

	private Timer refreshTimer = new Timer();
	private Timer drawTimer = new Timer();
	private Timer endTimer = new Timer();

	private int countdown = 10;

	/**
	 * The draw loop runs while this is false; endTask, stopRain, start, or a failed lockCanvas set
	 * it to true.
	 */
	public boolean finished;

	public RedPacketsSurfaceVew(Context context) {
		super(context);
		init(context);
	}

	public RedPacketsSurfaceVew(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RedPacketsSurfaceVew(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Putting the surface on top and using a transparent format let the cleared areas show the
		// views underneath.
		setZOrderOnTop(true);

		surfaceHolder = getHolder();
		surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		surfaceHolder.addCallback(this);

		paint = new Paint();
		paint.setAntiAlias(true);

		redPacketBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_red_packet_rain);

		setOnTouchListener(this);

		this.context = context;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	private synchronized void addPacket(){
		RedPacket packet = new RedPacket(redPacketBitmap, measuredWidth, measuredHeight);
		packets.add(packet);
	}

	/**
	 * Picked packets are collected first and removed in a second pass, so the scan never sees
	 * indices shift under it.
	 */
	private synchronized void removePickedPackets(){
		ArrayList<RedPacket> removeList = new ArrayList<>();
		int size = packets.size();
		for (int i = 0; i < size; i++){
			if (packets.get(i).picked){
				removeList.add(packets.get(i));
			}
		}

		for (int i = 0; i < removeList.size(); i++){
			packets.remove(removeList.get(i));
		}
	}

	/**
	 * Returns the first packet in list order that contains the point, or null.
	 */
	private synchronized RedPacket findPacketAt(int x, int y){
		RedPacket result = null;
		int size = packets.size();
		for (int i = 0; i < size; i++){
			if (packets.get(i).contains(x, y)){
				result = packets.get(i);
				break;
			}
		}
		return result;
	}
	
	/**
	 * Halts rather than starts: it marks the rain finished, recycles every packet and the shared
	 * bitmap, and cancels all timers.
	 */
	public void start() {
		finished = true;
		clearPackets();
		stopTimers();
	}

	public void startRain(){
		if (endTask != null){
			endTask.cancel();
		}

		finished = false;
		countdown = 10;

		// clearPackets recycles the shared bitmap, so it is decoded again here before new packets
		// use it.
		if (redPacketBitmap == null || redPacketBitmap.isRecycled()) {
			redPacketBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_red_packet_rain);
		}

		if (drawTask != null) {
			drawTask.cancel();
		}
		drawTask = new TimerTask() {
			@Override
			public void run() {
				while (!finished) {
					removePickedPackets();

					synchronized (surfaceHolder) {
						Canvas canvas = surfaceHolder.lockCanvas();

						if (canvas != null) {
							canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

							synchronized (RedPacketsSurfaceVew.this) {
								int size = packets.size();
								for (int i = 0; i < size; i++){
									packets.get(i).draw(canvas, paint);
								}
							}
							surfaceHolder.unlockCanvasAndPost(canvas);
						} else {
							// A null canvas, which happens when the surface is not available, ends
							// the loop and marks the rain finished.
							finished = true;
							break;
						}
					}
				}
			}
		};

		// A cancelled Timer cannot schedule again, so each start creates a fresh one.
		if (drawTimer != null) {
			drawTimer.cancel();
		}
		drawTimer = new Timer();
		drawTimer.schedule(drawTask, 10);

		if (refreshTask != null){
			refreshTask.cancel();
		}

		refreshTask = new TimerTask() {
			@Override
			public void run() {
				countdown--;
				handler.sendEmptyMessage(1);
			}
		};

		if (refreshTimer != null){
			refreshTimer.cancel();
		}

		refreshTimer = new Timer();
		// The first tick comes after 200 ms, then one every 500 ms.
		refreshTimer.schedule(refreshTask, 200, 500);
	}
	
	/**
	 * Does nothing when the bitmap is null; otherwise it recycles each packet and the shared
	 * bitmap and empties the list.
	 */
	public synchronized void clearPackets(){
		if (packets != null && redPacketBitmap != null){
			int size = packets.size();
			for (int i = 0; i < size; i++){
				packets.get(i).recycle();
			}
			packets.clear();
			redPacketBitmap.recycle();
		}
	}
	
	/** Ends the rain: stops adding and drawing packets. */
	public void stopRain() {
		finished = true;
		stopTimers();
	}

	/**
	 * Cancelling a TimerTask does not interrupt a run that is already executing; the draw loop
	 * only exits once finished is true, which stopRain sets first.
	 */
	public void stopTimers() {
		if(refreshTimer != null){
			refreshTimer.cancel();
		}

		if (refreshTask != null){
			refreshTask.cancel();
		}
		
		if(drawTimer != null){
			drawTimer.cancel();
		}

		if (drawTask != null){
			drawTask.cancel();
		}

		if (endTimer != null){
			endTimer.cancel();
		}

		if (endTask != null){
			endTask.cancel();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredHeight = getMeasuredHeight();
		measuredWidth = getMeasuredWidth();

		// The shared helper is re-initialised with the new size on every measure pass.
		redPacketHelper = RedPacketHelper.getInstance();
		redPacketHelper.init(context, measuredWidth, measuredHeight);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN is examined. A hit packet is marked picked and removed by the draw loop
		// on its next frame; returning true consumes every event.
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				int x = (int) event.getX();
				int y = (int) event.getY();
				RedPacket packet = findPacketAt(x, y);
				if (packet != null){
					packet.picked = true;

					if (redPacketListener != null){
						redPacketListener.onRedPacketClick();
					}
				}
				break;
		}

		return true;
	}

	public void setRedPacketListener(RedPacketListener listener){
		this.redPacketListener = listener;
	}

	public void setOnRedRainEnd(RedRainEndListener listener){
		this.redRainEndListener = listener;
	}

	public interface RedPacketListener{
		public void onRedPacketClick();
	}

	public interface RedRainEndListener{
		public void onRedRainEnd();
	}
}
