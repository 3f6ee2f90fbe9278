package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the second home shell: one tab per page of the pager, titled with the page
 * title. A tap (or selectTab, or a swipe of the pager) selects the tab, shows its page and tells
 * the listener, which may refuse it by calling updateTab with the previous tab (e.g. a page that
 * needs a login). updateTab only moves the highlight and the page, without telling the listener.
 */
public class CustomTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#CC2126");

    private final List<TextView> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectedListener listener;
    private int selected = -1;
    private boolean updating;

    public CustomTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            tab.setPadding(0, pad, 0, pad);
            tab.setTextColor(COLOR_NORMAL);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position, false);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!updating && position != selected) {
                    selectTab(position, false);
                }
            }
        });
        if (count > 0) {
            updateTab(Math.max(0, pager.getCurrentItem()), false);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab as a tap would: highlight, page, then the listener.
     */
    public void selectTab(int position, boolean smoothScroll) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        updateTab(position, smoothScroll);
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    /**
     * Moves the highlight and the page to position without telling the listener.
     */
    public void updateTab(int position, boolean smoothScroll) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
            tabs.get(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            updating = true;
            viewPager.setCurrentItem(position, smoothScroll);
            updating = false;
        }
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Shows or hides the third tab (the game page, offered only while invitations are open).
     */
    public void setTab3Visibility(boolean visible) {
        if (tabs.size() > 2) {
            tabs.get(2).setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
