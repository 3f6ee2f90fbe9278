/*
 * Builds the screen in code: a hint line, a square dot grid and a button that gives up on
 * gestures. PatternView collects the joined dots during one touch drag and, when the finger lifts,
 * passes the digit string to onPatternDrawn. onPatternDrawn checks the length, compares the string
 * with storedPattern and counts wrong attempts in the activity's tries field, updating the hint
 * until it finishes.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.BaseActivity;

/**
 * Verifies the user's gesture password before a sensitive action (BaseActivity and BaseFragment
 * start it for result, request 1000). The user joins dots of a 3 x 3 grid; the dots are numbered
 * 1-9 row by row and the pattern is the string of their numbers, e.g. "1235789". It is compared
 * with the current user's entry in the "key_gesturelockpassword" pref ("userName,pattern;...").
 * A match ends with RESULT_OK; after MAX_TRIES wrong patterns, or "使用密码验证", it ends with
 * RESULT_CANCELED.
 */
public class GestureLockScreenActivity extends BaseActivity {

    static final int MAX_TRIES = 5;

    private TextView hint;
    private int tries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("手势密码");
        // Converts 16dp to pixels, e.g. density 2 gives 32.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        hint = new TextView(this);
        hint.setTextSize(16);
        hint.setGravity(Gravity.CENTER);
        hint.setText("请绘制手势密码");
        root.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PatternView pattern = new PatternView(this);
        // Keeps the grid square, as wide as the screen inside the padding but no wider than 300dp;
        // e.g. width 720 at density 2 gives min(656, 600) = 600.
        int side = Math.min(getResources().getDisplayMetrics().widthPixels - 2 * pad, (int) (300 * getResources().getDisplayMetrics().density));
        root.addView(pattern, new LinearLayout.LayoutParams(side, side));
        Button usePassword = new Button(this);
        usePassword.setText("使用密码验证");
        usePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(usePassword, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * A drawn pattern is complete: RESULT_OK when it is the user's, otherwise a retry or, after
     * MAX_TRIES, RESULT_CANCELED.
     */
    void onPatternDrawn(String drawn) {
        // A pattern shorter than 4 dots is refused without using up a try.
        if (drawn.length() < 4) {
            hint.setText("至少连接4个点，请重新绘制");
            return;
        }
        // storedPattern returns "" when nothing is set, and a drawn pattern here has at least 4
        // digits, so with no stored pattern every attempt counts as wrong.
        if (drawn.equals(storedPattern(this))) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // With MAX_TRIES 5, the third wrong pattern leaves the hint showing 2, and the fifth ends
        // the screen.
        tries++;
        if (tries >= MAX_TRIES) {
            showToast("手势密码错误次数过多，请使用密码验证");
            setResult(RESULT_CANCELED);
            finish();
        } else {
            hint.setText("手势密码错误，还可以输入" + (MAX_TRIES - tries) + "次");
        }
    }

    /**
     * The current user's pattern from "key_gesturelockpassword", or "" when none is set.
     */
    static String storedPattern(Context context) {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        String all = PreferenceUtils.readString(context, "key_gesturelockpassword");
        // Without a current account or saved patterns there is nothing to match against.
        if (account == null || TextUtils.isEmpty(all)) {
            return "";
        }
        // Entries are separated by ';' and name from pattern by ','; the first entry with the
        // user's name wins, e.g. "a,1235;b,14789" gives "14789" for user b.
        for (String item : all.split(";")) {
            String[] kv = item.split(",");
            if (kv.length >= 2 && kv[0].equals(account.userName)) {
                return kv[1];
            }
        }
        return "";
    }

    /**
     * The 3 x 3 dot grid; dragging over dots joins them in order.
     */
    class PatternView extends View {
        private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Holds the digits '1' to '9' in joining order; each dot appears at most once.
         */
        private final StringBuilder drawn = new StringBuilder();
        /**
         * A value of -1 means no finger is down, and onDraw then skips the line that follows the
         * finger.
         */
        private float touchX = -1;
        private float touchY = -1;

        PatternView(Context context) {
            super(context);
            dot.setColor(Color.GRAY);
            line.setColor(Color.parseColor("#CC2126"));
            line.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        }

        private float centerX(int cell) {
            // Cells 0 to 8 run row by row; the column cell % 3 puts centres at 1/6, 3/6 and 5/6 of
            // the width, e.g. cell 5 sits at 5/6.
            return getWidth() * (cell % 3 * 2 + 1) / 6f;
        }

        private float centerY(int cell) {
            // The row cell / 3 works the same way, e.g. cell 5 is in row 1, at half the height.
            return getHeight() * (cell / 3 * 2 + 1) / 6f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = Math.min(getWidth(), getHeight()) / 14f;
            for (int i = 1; i < drawn.length(); i++) {
                // Turns the digits back into cell indexes 0 to 8.
                int a = drawn.charAt(i - 1) - '1';
                int b = drawn.charAt(i) - '1';
                canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), line);
            }
            if (drawn.length() > 0 && touchX >= 0) {
                int last = drawn.charAt(drawn.length() - 1) - '1';
                canvas.drawLine(centerX(last), centerY(last), touchX, touchY, line);
            }
            for (int cell = 0; cell < 9; cell++) {
                // Dots already joined take the line colour.
                dot.setColor(drawn.indexOf(String.valueOf(cell + 1)) >= 0 ? line.getColor() : Color.GRAY);
                canvas.drawCircle(centerX(cell), centerY(cell), r, dot);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Falls through so the point where the finger goes down can already pick a
                    // dot.
                    drawn.setLength(0);
                    // fall through
                case MotionEvent.ACTION_MOVE:
                    touchX = event.getX();
                    touchY = event.getY();
                    int cell = cellAt(touchX, touchY);
                    // Only dots the finger actually reaches are added; a dot lying between two
                    // joined dots is not filled in.
                    if (cell >= 0 && drawn.indexOf(String.valueOf(cell + 1)) < 0) {
                        drawn.append(cell + 1);
                    }
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    touchX = -1;
                    // The grid is cleared before the check, so it resets whether or not the
                    // pattern matches.
                    String result = drawn.toString();
                    drawn.setLength(0);
                    invalidate();
                    onPatternDrawn(result);
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        /**
         * The dot under (x, y), or -1 when the point is not within a dot's reach.
         */
        private int cellAt(float x, float y) {
            // Each dot reacts within a square of half-width 1/8 of the shorter side; centres are
            // at least a third of that side apart, so the squares never overlap and at most one
            // cell matches.
            float reach = Math.min(getWidth(), getHeight()) / 8f;
            for (int cell = 0; cell < 9; cell++) {
                if (Math.abs(x - centerX(cell)) <= reach && Math.abs(y - centerY(cell)) <= reach) {
                    return cell;
                }
            }
            return -1;
        }
    }
}
