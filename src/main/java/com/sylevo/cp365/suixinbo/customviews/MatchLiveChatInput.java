/*
 * A composite chat input bar that inflates its own layout and routes every button tap through one
 * onClick, which dispatches by view id either to ChatListener callbacks or to switchMode. The
 * shared inputMode field acts as a small state machine: switchMode first asks hideCurrentMode to
 * undo the old mode's panels, then shows the new one, so only one panel or the keyboard is visible
 * at a time. On API 23 and above, media and voice actions check permissions first, and if one is
 * missing they request it and do nothing on that tap. The emoticon grid is built lazily on the
 * first switch to EMOTICON. Callbacks are dropped until setChatView supplies a listener.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.login.view.ChatListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MatchLiveChatInput extends RelativeLayout implements TextWatcher,
		View.OnClickListener {

	/**
	 * Which panel or keyboard the bar is showing; the current value lives in inputMode and starts
	 * as NONE.
	 */
	public static enum InputMode {
		TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE
	}

	private LinearLayout morePanel;

	private TextView voicePanel;

	private LinearLayout emoticonPanel;

	// if have text in the input editor
	private boolean hasText;

	// if have loaded the emoticons
	private boolean emoticonsLoaded;

	// current input mode
	private MatchLiveChatInput.InputMode inputMode = MatchLiveChatInput.InputMode.NONE;

	/**
	 * The same request code is passed to every requestPermissions call, so the Activity receives
	 * results for camera, audio and storage under one code.
	 */
	private final int requestCode = 100;

	private ImageButton addButton;
	private ImageButton emoticonButton;

	private TextView sendButton;

	private ImageButton voiceButton;
	private ImageButton keyboardButton;
	private EditText inputEditText;

	/**
	 * Receiver for send, voice and media events; it stays null until setChatView is called, and
	 * every callback is skipped while it is null.
	 */
	private ChatListener chatListener;

	/**
	 * 状态
	 */
	private boolean voicePressed;

	/**
	 * Inflating with this as root attaches the layout's children directly, so initViews can look
	 * them up; the layout must hold every id that initViews queries.
	 */
	public MatchLiveChatInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.matchlivechat_input,
				this);
		initViews();
	}

	public void hideKeyboard() {
		((InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				inputEditText.getWindowToken(), 0);
	}

	@Override
	public void onClick(View v) {
		// Precondition: the view must be hosted in an Activity context, because this cast runs on
		// every click.
		Activity activity = (Activity) getContext();

		// Each branch below tests a different id, so at most one action runs per click.
		int id = v.getId();

		if (id == R.id.btn_send && chatListener != null) {
			chatListener.sendText();
		}

		if (id == R.id.btn_add) {
			// Works as a toggle: tapping add while MORE is shown returns to TEXT.
			switchMode(inputMode == MatchLiveChatInput.InputMode.MORE ? MatchLiveChatInput.InputMode.TEXT
					: MatchLiveChatInput.InputMode.MORE);
		}

		if (id == R.id.btn_photo) {
			// Without the permission, the first tap only raises the request and sends nothing; the
			// user has to tap again after granting it.
			if (activity != null && checkCameraPermission(activity)) {
				if (this.chatListener != null) {
					this.chatListener.sendPhoto();
				}
			}
		}

		if (id == R.id.btn_image) {
			if (activity != null && checkStoragePermission(activity)) {
				if (this.chatListener != null) {
					this.chatListener.sendImage();
				}
			}
		}

		if (id == R.id.btn_voice && activity != null
				&& checkRecordPermission(activity)) {
			// Voice mode is entered only once RECORD_AUDIO is granted.
			switchMode(MatchLiveChatInput.InputMode.VOICE);
		}

		if (id == R.id.btn_keyboard) {
			switchMode(MatchLiveChatInput.InputMode.TEXT);
		}

		if (id == R.id.btn_video && getContext() instanceof FragmentActivity) {
			if (checkMediaPermissions((FragmentActivity) getContext())) {

			}
		}

		if (id == R.id.btnEmoticon) {
			switchMode(inputMode == MatchLiveChatInput.InputMode.EMOTICON ? MatchLiveChatInput.InputMode.TEXT
					: MatchLiveChatInput.InputMode.EMOTICON);
		}

		if (id == R.id.btn_file && chatListener != null) {
			chatListener.sendFile();
		}
	}

	/**
	 * Returns true below API 23 or when CAMERA is already granted; otherwise it requests CAMERA
	 * and returns false.
	 */
	private boolean checkCameraPermission(Activity activity) {
		if (needsRuntimePermission()
				&& activity
						.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(
					new String[] { Manifest.permission.CAMERA }, requestCode);
			return false;
		} else {
			return true;
		}
	}

	private boolean checkRecordPermission(Activity activity) {
		if (needsRuntimePermission()
				&& activity
						.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(
					new String[] { Manifest.permission.RECORD_AUDIO },
					requestCode);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Missing permissions are gathered into one request so the user sees a single prompt. Example:
	 * camera granted and audio denied gives the list [RECORD_AUDIO], one request, and false.
	 */
	private boolean checkMediaPermissions(Activity activity) {
		boolean ok = true;

		if (needsRuntimePermission()) {
			List<String> permissionsNeeded = new ArrayList<String>();

			if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				permissionsNeeded.add(Manifest.permission.CAMERA);
			}

			if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
				permissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
			}

			if (permissionsNeeded.size() != 0) {
				activity.requestPermissions(permissionsNeeded
						.toArray(new String[permissionsNeeded.size()]),
						requestCode);
				ok = false;
			} else {
				if (activity
						.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, requestCode);
					ok = false;
				}
			}
		}

		return ok;
	}

	private boolean checkStoragePermission(Activity activity) {
		if (needsRuntimePermission()
				&& activity
						.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// hasText follows the current content; sending() fires on each change that leaves the
		// field non-empty, for example on every typed character.
		hasText = s != null && s.length() > 0;
		if (hasText && this.chatListener != null) {
			chatListener.sending();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public Editable getText() {
		return inputEditText.getText();
	}

	public void setText(String text) {
		inputEditText.setText(text);
	}

	/**
	 * Runtime permission checks apply from Marshmallow (API 23) on; below that, each check passes.
	 */
	private boolean needsRuntimePermission() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	private void initViews() {
		this.addButton = ((ImageButton) findViewById(R.id.btn_add));
		this.addButton.setOnClickListener(this);
		this.sendButton = ((TextView) findViewById(R.id.btn_send));
		this.sendButton.setOnClickListener(this);
		this.voiceButton = ((ImageButton) findViewById(R.id.btn_voice));
		this.voiceButton.setOnClickListener(this);
		this.emoticonButton = ((ImageButton) findViewById(R.id.btnEmoticon));
		this.emoticonButton.setOnClickListener(this);

		this.morePanel = ((LinearLayout) findViewById(R.id.morePanel));

		LinearLayout photoButton = (LinearLayout) findViewById(R.id.btn_photo);
		photoButton.setOnClickListener(this);
		LinearLayout imageButton = (LinearLayout) findViewById(R.id.btn_image);
		imageButton.setOnClickListener(this);

		LinearLayout videoButton = (LinearLayout) findViewById(R.id.btn_video);
		videoButton.setOnClickListener(this);

		LinearLayout fileButton = (LinearLayout) findViewById(R.id.btn_file);
		fileButton.setOnClickListener(this);

		this.keyboardButton = ((ImageButton) findViewById(R.id.btn_keyboard));
		this.keyboardButton.setOnClickListener(this);

		this.voicePanel = ((TextView) findViewById(R.id.voice_panel));
		// The panel works as a press-and-hold control; returning true consumes ACTION_DOWN so the
		// matching UP or CANCEL is delivered here.
		this.voicePanel.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					MatchLiveChatInput.this.voicePressed = true;
					updateVoiceButton();
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					MatchLiveChatInput.this.voicePressed = false;
					updateVoiceButton();
					break;
				}
				return true;
			}
		});
		this.inputEditText = ((EditText) findViewById(R.id.input));

		this.inputEditText.addTextChangedListener(this);

		// Focusing the field, for example by tapping it, leaves any panel mode and brings up the
		// keyboard.
		this.inputEditText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							switchMode(MatchLiveChatInput.InputMode.TEXT);
						}
					}
				});

		// Seeds hasText from whatever text the inflated field already holds, since onTextChanged
		// only fires on later edits.
		this.hasText = (this.inputEditText.getText().length() != 0);

		emoticonPanel = (LinearLayout) findViewById(R.id.emoticonPanel);

		// The IME Send key sends the text; any other action returns false so the default handling
		// applies.
		inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				switch (actionId) {
				case EditorInfo.IME_ACTION_SEND:
					if (MatchLiveChatInput.this.chatListener != null)
						MatchLiveChatInput.this.chatListener.sendText();

					handled = true;
					break;
				}
				return handled;
			}
		});
	}

	/**
	 * Returns at once for the current mode. Otherwise the old views must be hidden before
	 * inputMode changes, because hideCurrentMode decides what to hide from inputMode. Example MORE
	 * to EMOTICON: morePanel goes GONE, the grid is built once, then emoticonPanel is shown.
	 */
	private void switchMode(MatchLiveChatInput.InputMode mode) {
		if (mode == this.inputMode) {
			return;
		}

		hideCurrentMode();

		this.inputMode = mode;

		switch (mode) {
		case NONE:
			break;
		case MORE:
			this.morePanel.setVisibility(View.VISIBLE);
			break;
		case TEXT:
			// requestFocus also fires the focus listener, which calls switchMode(TEXT) again; that
			// call returns early because inputMode is already TEXT.
			if (this.inputEditText.requestFocus()) {
				InputMethodManager imm = (InputMethodManager) this.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);

				imm.showSoftInput(this.inputEditText,
						InputMethodManager.SHOW_IMPLICIT);
			}
			break;
		case VOICE:
			this.voicePanel.setVisibility(View.VISIBLE);
			// Swapping the voice button for the keyboard button gives the user the way back to
			// TEXT.
			this.voiceButton.setVisibility(View.GONE);
			this.keyboardButton.setVisibility(View.VISIBLE);
			break;
		case EMOTICON:
			if (!this.emoticonsLoaded) {
				loadEmoticons();
			}
			emoticonPanel.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Reverses exactly what switchMode showed for the mode that is still stored in inputMode.
	 */
	private void hideCurrentMode() {
		switch (this.inputMode) {
		case NONE:
			break;
		case MORE:
			this.morePanel.setVisibility(View.GONE);
			break;
		case TEXT:
			// Hides the keyboard through whichever view has focus in the Activity, or through the
			// field when none has. It then drops
			// focus from the field, so a later focus change can switch back to TEXT.
			View view = ((Activity) getContext()).getCurrentFocus();
			((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							view != null ? view.getWindowToken() : inputEditText.getWindowToken(),
							0);

			this.inputEditText.clearFocus();
			break;
		case VOICE:
			this.voicePanel.setVisibility(View.GONE);
			this.voiceButton.setVisibility(View.VISIBLE);
			this.keyboardButton.setVisibility(View.GONE);
			break;
		case EMOTICON:
			emoticonPanel.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Pressing shows the release label and starts recording through the listener; release or
	 * cancel restores the hold label and ends it.
	 */
	private void updateVoiceButton() {
		if (this.voicePressed) {
			this.voicePanel.setText("松开 结束");
			if (this.chatListener != null){
				this.chatListener.startSendVoice();
			}
		} else {
			this.voicePanel.setText("按住 说话");
			if (this.chatListener != null){
				this.chatListener.endSendVoice();
			}
		}
	}

	/**
	 * Builds a 5 by 7 grid of 35 image views from the assets emoticon/0.gif through
	 * emoticon/34.gif, where index = rowIndex * 7 + colIndex; for example, row 2, column 3 loads
	 * 17.gif.
	 */
	private void loadEmoticons() {
		if (emoticonPanel != null) {
			for (int rowIndex = 0; rowIndex < 5; rowIndex++) {

				LinearLayout row = new LinearLayout(getContext());
				LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Weight 1 on each row makes the rows share the panel's height equally.
				rowParams.weight = 1;
				row.setLayoutParams(rowParams);

				for (int colIndex = 0; colIndex < 7; colIndex++) {
					try {
						AssetManager assets = getContext().getAssets();
						final int index = rowIndex * 7 + colIndex;
						InputStream is = assets.open(String.format(
								"emoticon/%d.gif", index));
						Bitmap bitmap = BitmapFactory.decodeStream(is);

						Matrix matrix = new Matrix();
						int srcWidth = bitmap.getWidth();
						int srcHeight = bitmap.getHeight();
						// Each image is enlarged 3.5 times; a 20×20 gif becomes a 70×70 bitmap.
						matrix.postScale(3.5f, 3.5f);
						final Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0,
								srcWidth, srcHeight, matrix, true);

						ImageView imageView = new ImageView(getContext());

						imageView.setImageBitmap(scaled);

						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.weight = 1;
						imageView.setLayoutParams(params);
						row.addView(imageView);

						imageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Appends the index digits covered by an ImageSpan, so the field
								// shows the picture while getText holds the number, for example
								// "17".
								String imgStr = String.valueOf(index);
								SpannableString spannableString = new SpannableString(
										String.valueOf(index));

								ImageSpan imageSpan = new ImageSpan(
										getContext(), scaled,
										ImageSpan.ALIGN_BASELINE);
								spannableString.setSpan(imageSpan, 0, imgStr.length(),
										Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

								inputEditText.append(spannableString);
							}
						});

						// An IOException on one asset skips only that cell; the row is still added
						// to the panel.
						is.close();
					} catch (IOException e) {
					}
				}

				emoticonPanel.addView(row);
			}

			// Set only when the panel exists, so a later EMOTICON switch can try again if it was
			// missing.
			this.emoticonsLoaded = true;
		}
	}

    /**
     * Registers the listener that every callback in this class goes through; passing null silences
     * them.
     */
    public void setChatView(ChatListener listener){
        this.chatListener = listener;
    }

	/**
	 * Public entry point to switchMode, with the same early return when the mode does not change.
	 */
	public void setInputMode(MatchLiveChatInput.InputMode mode) {
		switchMode(mode);
	}
}
