/*
 * Inflates a load-more footer layout and keeps its root and child views together in one holder so
 * callers reuse them without repeated lookups.
 */
package com.pridavio.expert.recommend.app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;

public class FooterViews {

    public static class FooterHolder {
        public View view;
        public RelativeLayout footerLayout;
        public RelativeLayout container;
        public TextView footerText;
        public FooterHolder(LayoutInflater inflater) {
            // With a null root, the layout's own root layout attributes are not applied until the
            // view is added to a parent.
            view = inflater.inflate(R.layout.ptr_load_footer_layout, null);
            footerLayout = (RelativeLayout) view.findViewById(R.id.footer_layout);
            container = (RelativeLayout) view.findViewById(R.id.ptr_load_footer_layout);
            footerText = (TextView) view.findViewById(R.id.fragment_specialist_footer_tv);
        }
    }
}
