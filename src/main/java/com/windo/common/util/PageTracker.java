package com.windo.common.util;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Builds rich text from pieces of coloured, sized HTML. colorText (and its other names) wraps one
 * piece; the pieces are joined as plain strings and fromHtml (or toSpanned and the others) turns
 * the result into styled text. Example: fromHtml(colorText("#ff0000", 48, "5") + "注") shows a
 * red 48px "5" followed by "注".
 */
public class PageTracker {

    /**
     * Each piece is a font element whose face carries "style-&lt;px&gt;-&lt;colour&gt;"; fromHtml
     * replaces that face by the size and colour spans. (Html keeps the face as given but ignores
     * sizes and alpha.)
     */
    private static final String STYLE_FACE = "style-";

    /**
     * Wraps {@code text} in a colour ("#RRGGBB", "#AARRGGBB" or a colour name) and an absolute size
     * in px. The text is HTML and may hold other pieces, whose own style then wins inside them. A
     * null text gives an empty piece.
     */
    public String colorText(String color, int sizePx, String text) {
        String colorValue = color == null ? "" : color.trim();
        return "<font face=\"" + STYLE_FACE + sizePx + "-" + TextUtils.htmlEncode(colorValue) + "\">"
                + (text == null ? "" : text) + "</font>";
    }

    public String wrapColorSize(String color, int sizePx, String text) {
        return colorText(color, sizePx, text);
    }

    public String spanText(String color, int sizePx, String text) {
        return colorText(color, sizePx, text);
    }

    public String styleText(String color, int sizePx, String text) {
        return colorText(color, sizePx, text);
    }

    public String highlight(String color, int sizePx, String text) {
        return colorText(color, sizePx, text);
    }

    /**
     * Styled text from joined pieces and plain text (HTML). Null gives empty text. A colour that
     * does not parse leaves its piece in the default colour.
     */
    public Spanned fromHtml(String html) {
        final SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html));
        TypefaceSpan[] faces = text.getSpans(0, text.length(), TypefaceSpan.class);
        // Outer pieces first, so the spans of a piece nested inside come later and win.
        Arrays.sort(faces, new Comparator<TypefaceSpan>() {
            @Override
            public int compare(TypefaceSpan a, TypefaceSpan b) {
                int lengthA = text.getSpanEnd(a) - text.getSpanStart(a);
                int lengthB = text.getSpanEnd(b) - text.getSpanStart(b);
                return lengthB - lengthA;
            }
        });
        for (TypefaceSpan face : faces) {
            String family = face.getFamily();
            if (family == null || !family.startsWith(STYLE_FACE)) {
                continue;
            }
            int start = text.getSpanStart(face);
            int end = text.getSpanEnd(face);
            text.removeSpan(face);
            String[] parts = family.substring(STYLE_FACE.length()).split("-", 2);
            try {
                int size = Integer.parseInt(parts[0]);
                if (size > 0) {
                    text.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (NumberFormatException ignored) {
                // no size
            }
            if (parts.length > 1 && !parts[1].isEmpty()) {
                try {
                    text.setSpan(new ForegroundColorSpan(Color.parseColor(parts[1])), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                    // default colour
                }
            }
        }
        return text;
    }

    public Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    public Spanned fromMarkup(String html) {
        return fromHtml(html);
    }

    public Spanned format(String html) {
        return fromHtml(html);
    }

    public Spanned buildText(String html) {
        return fromHtml(html);
    }

    public Spanned label(String html) {
        return fromHtml(html);
    }

    public Spannable toSpannable(String html) {
        return new SpannableString(fromHtml(html));
    }
}
