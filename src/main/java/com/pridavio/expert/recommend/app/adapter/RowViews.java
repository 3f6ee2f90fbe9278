/*
 * Helpers shared by the list adapters: a padded TextView row that is recycled or new, and joining
 * of optional text parts.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The plain text row the expert list adapters show.
 */
final class RowViews {

    private RowViews() {
    }

    /**
     * Reuses convertView only when it is a TextView; otherwise creates one with 12dp padding and
     * 15sp text.
     */
    static TextView row(Context context, View convertView) {
        if (convertView instanceof TextView) {
            return (TextView) convertView;
        }
        TextView row = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(15);
        return row;
    }

    /** The non-empty parts, separated by two spaces. */
    static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        // For example ("A", null, "", "B") gives "A  B", and no parts or all-empty parts give "".
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
