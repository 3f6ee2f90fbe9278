/*
 * Builds a horizontal strip of tappable issue-date items from LiveIssueData entries and reports
 * the issue string of the tapped item. addDateItems inflates one item per entry, walking the list
 * from last to first so children appear in reverse order, and tags each item with its list index.
 * The click handler resets every child's colors and red line, highlights the tapped item, then
 * passes data.get(tag).getIssue() to the StringCallback set through setOnIssueDateChooseListener.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.callback2.StringCallback;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.util.DateUtils;

import java.util.List;

public class IssueDateLayout extends LinearLayout {

    private Context context;
    private StringCallback chooseListener;

    public IssueDateLayout(Context context) {
        this(context, null);
    }

    public IssueDateLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IssueDateLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void addDateItems(final List<LiveIssueData.DataBean> data, String gameType) {
        // Appends without removing existing children. Because of the reverse walk, three entries
        // give children for indices 2, 1, 0 from left to right.
        for (int i = data.size() - 1; i >= 0; i--) {
            View tempView = LayoutInflater.from(context).inflate(R.layout.layout_schedule_view_item, null);
            //need add params to the item view, or child view can't fill!!!
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    AppUtil.dpToPx(54),
                    AppUtil.dpToPx(44),
                    1);
            // Weight 1 lets the items share any spare width beyond their 54 by 44 dp base.
            tempView.setLayoutParams(lp);

            final TextView tvSchedule = tempView.findViewById(R.id.id_date);
            final TextView tvDate = tempView.findViewById(R.id.id_week);
            final TextView tvToday = tempView.findViewById(R.id.id_today);
            final View redLine = tempView.findViewById(R.id.view);

            // With gameType "1", index 0 is the item labeled as today in red; for any other value
            // it is the last index. The today item keeps its red line and gets no date or weekday
            // text.
            if ("1".equals(gameType)) {
                if (i == 0) {
                    tvToday.setTextColor(getResources().getColor(R.color.color_CE160E));
                    tvToday.setText("今天");
                } else {
                    // Shows the part of the issue after its first hyphen, e.g. "A-B" becomes "B";
                    // with no hyphen, indexOf gives -1 and the whole issue is shown.
                    tvSchedule.setText(data.get(i).getIssue().substring(data.get(i).getIssue().indexOf("-") + 1));
                    tvDate.setText(DateUtils.getWeek(data.get(i).getIssue()));
                    // Only the today item starts with its red line visible.
                    redLine.setVisibility(GONE);
                }
            } else {
                if (i == data.size() - 1) {
                    tvToday.setTextColor(getResources().getColor(R.color.color_CE160E));
                    tvToday.setText("今天");
                } else {
                    tvSchedule.setText(data.get(i).getIssue().substring(data.get(i).getIssue().indexOf("-") + 1));
                    tvDate.setText(DateUtils.getWeek(data.get(i).getIssue()));
                    redLine.setVisibility(GONE);
                }
            }
            // The tag holds the data index, not the child position, because children are added in
            // reverse.
            tempView.setTag(i);
            //设置点击事件
            tempView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();//这里的v是每条item，告诉点击了哪个；
                    // Reset pass over every child of this layout, including items added by earlier
                    // addDateItems calls, before the tapped one is highlighted.
                    for (int x = 0; x < getChildCount(); x++) {
                        View childView = getChildAt(x);
                        TextView tvSchedule = childView.findViewById(R.id.id_date);
                        TextView tvDate = childView.findViewById(R.id.id_week);
                        TextView tvToday = childView.findViewById(R.id.id_today);
                        View redLine = childView.findViewById(R.id.view);
                        tvDate.setTextColor(getResources().getColor(R.color.color_999));
                        tvSchedule.setTextColor(getResources().getColor(R.color.color_333333));
                        tvToday.setTextColor(getResources().getColor(R.color.color_333333));
                        redLine.setVisibility(GONE);
                    }

                    // Highlights the tapped item in red and shows its red line. The issue is then
                    // sent to chooseListener, which is read at tap time and must be set by then.
                    TextView tvSchedule = v.findViewById(R.id.id_date);
                    TextView tvDate = v.findViewById(R.id.id_week);
                    TextView tvToday = v.findViewById(R.id.id_today);
                    View redLine = v.findViewById(R.id.view);
                    tvSchedule.setTextColor(getResources().getColor(R.color.color_CE160E));
                    tvDate.setTextColor(getResources().getColor(R.color.color_CE160E));
                    tvToday.setTextColor(getResources().getColor(R.color.color_CE160E));
                    redLine.setVisibility(VISIBLE);

                    //将结果传出去
                    chooseListener.accept(data.get(tag).getIssue());
                }
            });

            IssueDateLayout.this.addView(tempView);
        }
    }

    public void setOnIssueDateChooseListener(StringCallback listener) {
        // Can be set before or after addDateItems, since each handler reads the field when tapped.
        this.chooseListener = listener;
    }

}
