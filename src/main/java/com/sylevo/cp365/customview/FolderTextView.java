package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

/**
 * A text view that folds long text to a few lines with a "全文" link, and unfolds it (with a
 * "收起" link) when the link is tapped. The fold state is set by the caller, and each tap reports
 * the new state to the more-click listener.
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_CHARS = 80;
    private static final String UNFOLD_TEXT = "全文";
    private static final String FOLD_TEXT = "收起";

    private CharSequence fullText;
    private boolean isFold = true;
    private OnMoreClickListener onMoreClickListener;
    private boolean rendering;

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsFold(boolean fold) {
        this.isFold = fold;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    /**
     * Keeps the whole text and shows it folded or unfolded.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (rendering) {
            super.setText(text, type);
            return;
        }
        fullText = text == null ? "" : text;
        render();
    }

    private void render() {
        rendering = true;
        try {
            renderText();
        } finally {
            rendering = false;
        }
    }

    private void renderText() {
        if (fullText == null) {
            fullText = "";
        }
        if (fullText.length() <= FOLD_CHARS) {
            super.setText(fullText, BufferType.NORMAL);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(isFold ? fullText.subSequence(0, FOLD_CHARS) + "…" : fullText);
        String link = isFold ? UNFOLD_TEXT : FOLD_TEXT;
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                isFold = !isFold;
                render();
                if (onMoreClickListener != null) {
                    onMoreClickListener.onMoreClick(isFold);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF3D6391);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(builder, BufferType.SPANNABLE);
    }

    public interface OnMoreClickListener {
        /**
         * openOrClose is the new fold state (true = folded).
         */
        void onMoreClick(boolean openOrClose);
    }
}
