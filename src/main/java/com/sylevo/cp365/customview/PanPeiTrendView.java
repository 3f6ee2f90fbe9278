/*
 * Draws a results chart for a list of matches: three labelled bands at 10, 50 and 90 dp, a grey
 * polyline joining each match's band to the next, a coloured marker per match, and a score and a
 * team name under the axis at 130 dp. Match i sits at x = 40 dp + i × (screenWidth − 80 dp) / 4,
 * using the display width read once in initPaints rather than the view's width. The paints and
 * font metrics prepared in initPaints are shared by onDraw and onMeasure.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ForcastMainData;
import com.valrovo.corelib.util.AppUtil;

import java.util.List;

public class PanPeiTrendView extends View {

    /**
     * Reused for the axes, gridlines, polyline and markers, with its colour and stroke width
     * changed as drawing proceeds.
     */
    Paint linePaint = new Paint();
    TextPaint textPaint = new TextPaint();
    private List<ForcastMainData.LeaguePlayBean> leagueList;
    private String title;
    private Paint.FontMetricsInt fontMetrics;
    int screenWidth;

    public PanPeiTrendView(Context context, String title, List<ForcastMainData.LeaguePlayBean> leagueList) {
        super(context);
        this.title = title;
        this.leagueList = leagueList;
        initPaints();
    }

    /**
     * Keeps at most the first five characters so names fit under a point: "abcdefg" becomes
     * "abcde".
     */
    private String truncate(String args) {
        if (args.length() > 5) {
            return args.substring(0, 5);
        } else {
            return args;
        }
    }

    private void initPaints() {

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        textPaint.setColor(getResources().getColor(R.color.color_484848));
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(AppUtil.dp2px(12));

        // Cached once; bottom minus top is the line height used to place text in onDraw and to
        // size the view in onMeasure.
        fontMetrics = textPaint.getFontMetricsInt();

    }

    /**
     * EXACTLY returns the given size, AT_MOST the smaller of the default and the limit, and
     * UNSPECIFIED the default; for example, a default of 200 under AT_MOST 150 gives 150.
     */
    public int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY)
        {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST)
        {
            result = Math.min(defaultSize, specSize);
        } else
        {
            result = defaultSize;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        linePaint.setColor(getResources().getColor(R.color.color_999999));
        // The vertical axis runs at x = 40 dp from 10 to 130 dp, and the horizontal axis runs
        // along 130 dp to 40 dp short of the screen's right edge.
        canvas.drawLine(AppUtil.dp2px(40), AppUtil.dp2px(10), AppUtil.dp2px(40), AppUtil.dp2px(130), linePaint);
        canvas.drawLine(AppUtil.dp2px(40), AppUtil.dp2px(130), screenWidth - AppUtil.dp2px(40), AppUtil.dp2px(130), linePaint);

        linePaint.setColor(getResources().getColor(R.color.color_EEEEEE));
        canvas.drawLine(AppUtil.dp2px(40), AppUtil.dp2px(90), screenWidth - AppUtil.dp2px(40), AppUtil.dp2px(90), linePaint);
        canvas.drawLine(AppUtil.dp2px(40), AppUtil.dp2px(50), screenWidth - AppUtil.dp2px(40), AppUtil.dp2px(50), linePaint);
        canvas.drawLine(AppUtil.dp2px(40), AppUtil.dp2px(10), screenWidth - AppUtil.dp2px(40), AppUtil.dp2px(10), linePaint);


        textPaint.setColor(getResources().getColor(R.color.color_F77657));
        // Labels sit 20 dp from the left, each with its baseline half a text-line height below its
        // gridline.
        canvas.drawText("赢", AppUtil.dp2px(20), AppUtil.dp2px(10) + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);

        textPaint.setColor(getResources().getColor(R.color.color_F8B95A));
        canvas.drawText("走", AppUtil.dp2px(20), AppUtil.dp2px(50) + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);

        textPaint.setColor(getResources().getColor(R.color.color_7FC8D1));
        canvas.drawText("输", AppUtil.dp2px(20), AppUtil.dp2px(90) + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);

        // The polyline is 2 dp thick; the width returns to 1 after the loop, for the markers.
        linePaint.setStrokeWidth(AppUtil.dp2px(2));
        linePaint.setColor(getResources().getColor(R.color.color_666666));
        // Draws one segment per pair of neighbours, so an empty or one-item list draws none. "胜"
        // maps to 10 dp, "平" to 50 dp and "负" to 90 dp; any other result leaves y at 0, the top of
        // the view.
        for (int i = 0; i < leagueList.size() - 1; i++) {
            int first = 0;
            switch (leagueList.get(i).getResult()) {
                case "胜":
                    first = AppUtil.dp2px(10);
                    break;
                case "平":
                    first = AppUtil.dp2px(50);
                    break;
                case "负":
                    first = AppUtil.dp2px(90);
                    break;
            }
            int second = 0;
            switch (leagueList.get(i + 1).getResult()) {
                case "胜":
                    second = AppUtil.dp2px(10);
                    break;
                case "平":
                    second = AppUtil.dp2px(50);
                    break;
                case "负":
                    second = AppUtil.dp2px(90);
                    break;
            }
            // Worked example: with a 1080 px screen and 40 dp = 120 px, the step is (1080 − 240) /
            // 4 = 210, so points fall at x = 120, 330, 540, 750 and 960; the integer division
            // drops any remainder.
            canvas.drawLine(AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * i, first, AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * (i + 1), second, linePaint);
        }
        linePaint.setStrokeWidth(1);

        textPaint.setColor(getResources().getColor(R.color.color_666666));
        // Each match writes its score one line height below the axis and a name two line heights
        // below, both centred on the point by subtracting half the measured text width.
        for (int i = 0; i < leagueList.size(); i++) {
            // A value of 1 shows the score as stored, with the Gname field; any other value uses
            // the Hname field.
            if (leagueList.get(i).getIsHost() == 1) {
                canvas.drawText(leagueList.get(i).getScore(), AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * i - textPaint.measureText(leagueList.get(i).getScore()) / 2, AppUtil.dp2px(130) + (fontMetrics.bottom - fontMetrics.top), textPaint);
                canvas.drawText(truncate(leagueList.get(i).getGname()), AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * i - textPaint.measureText(truncate(leagueList.get(i).getGname())) / 2, AppUtil.dp2px(130) + (fontMetrics.bottom - fontMetrics.top) * 2, textPaint);
            } else {
                // Away match: show the score reversed and the home team's name
                String score = leagueList.get(i).getScore();
                // Without a colon the whole string is reversed character by character, so "31"
                // becomes "13".
                int sep = score.indexOf(':');
                StringBuffer stringBuffer = sep < 0 ? new StringBuffer(score).reverse()
                        : new StringBuffer(score.substring(sep + 1)).append(':').append(score.substring(0, sep));
                // The two sides swap around the colon: "3:1" becomes "1:3", "10:2" becomes "2:10".
                canvas.drawText(stringBuffer.toString(), AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * i - textPaint.measureText(stringBuffer.toString()) / 2, AppUtil.dp2px(130) + (fontMetrics.bottom - fontMetrics.top), textPaint);
                canvas.drawText(truncate(leagueList.get(i).getHname()), AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * i - textPaint.measureText(truncate(leagueList.get(i).getHname())) / 2, AppUtil.dp2px(130) + (fontMetrics.bottom - fontMetrics.top) * 2, textPaint);
            }
            // The marker takes the same band height and colour as its result's label; an unknown
            // result keeps y at 0 and the previous colour.
            int top = 0;
            switch (leagueList.get(i).getResult()) {
                case "胜":
                    top = AppUtil.dp2px(10);
                    linePaint.setColor(getResources().getColor(R.color.color_F77657));
                    break;
                case "平":
                    top = AppUtil.dp2px(50);
                    linePaint.setColor(getResources().getColor(R.color.color_F8B95A));
                    break;
                case "负":
                    top = AppUtil.dp2px(90);
                    linePaint.setColor(getResources().getColor(R.color.color_7FC8D1));
                    break;
            }

            // The marker is filled because the paint keeps its default fill style: a circle of
            // radius 8 px when the field is 1, otherwise a 14 px square. Both sizes are raw
            // pixels, not dp.
            if (leagueList.get(i).getIsHost() == 1) {
                canvas.drawCircle(AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * i, top, 8f, linePaint);
            } else {
                canvas.drawRect(AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * i - 7, top - 7, AppUtil.dp2px(40) + (screenWidth - AppUtil.dp2px(80)) / 4 * i + 7, top + 7, linePaint);
            }

        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width defaults to 200 px. Height defaults to the 131 dp chart plus three text-line
        // heights, which leaves room for the score and name lines under the axis. These values
        // replace the size set by super.onMeasure.
        int width = measureSize(200, widthMeasureSpec);
        int height = measureSize(AppUtil.dp2px(131) + (fontMetrics.bottom - fontMetrics.top) * 3, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }


}
