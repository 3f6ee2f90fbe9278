/*
 * Draws a bar chart of league records: per league, a pale bar for total recommendations, an orange
 * bar for hits over it, the hit rate as a percentage above, and a two-character league name below
 * the axis. setData only stores the list; onDraw recomputes the whole layout on every pass from
 * the display width and the measured height. The vertical scale is the first step of 50 from 100
 * that lies above every total, and grid lines and labels mark its fifths.
 */
package com.pridavio.expert.recommend.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.util.DisplayUtil;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.model.BettingExpertDetailBean;

import java.util.List;

public class HistogramView extends View {

    private List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> leagueMatches;

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The chart width is the display width less 54dp, not the view's own width.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = this.getMeasuredHeight();
        Logger.debug("width = " + width + " , measuredHeight = " + height);
        width -= DisplayUtil.dpToPx(getContext(), 54.0F);

        Paint paint = new Paint();
        paint.setTextSize(24);
        paint.setColor(Color.parseColor("#000000"));
        paint.setAntiAlias(true);

        // 绘制辅助坐标轴和网格
        int block = height / 7;
        // The height is split into seven bands of block pixels: the top band is headroom, five
        // bands (valideHeight) run from maxNum at y = block down to zero at y = block * 6, and the
        // last band holds the names. A height of 700 gives block 100 and valideHeight 500.
        int valideHeight = block * 5;
        // A tenth of the width is the left gutter for the scale labels, centred at sideLength / 2;
        // the rest is 11 columns, each league taking two, so five leagues put their bars in
        // columns 1, 3, 5, 7 and 9.
        int sideLength = width / 10;
        int blockWidth = (width - sideLength) / 11;

        // 绘制坐标系
        paint.setColor(getContext().getResources().getColor(R.color.color_tv_black_20));
        canvas.drawLine(sideLength, 0, sideLength + 1, height, paint);

        // 绘制横向坐标轴
        paint.setColor(getContext().getResources().getColor(R.color.color_zhu_line));
        // Grid lines at blocks 1 to 5 line up with the scale labels drawn below.
        canvas.drawLine(sideLength, block, width, block + 1, paint);
        canvas.drawLine(sideLength, block * 2, width, block * 2 + 1, paint);
        canvas.drawLine(sideLength, block * 3, width, block * 3 + 1, paint);
        canvas.drawLine(sideLength, block * 4, width, block * 4 + 1, paint);
        canvas.drawLine(sideLength, block * 5, width, block * 5 + 1, paint);

        // 绘制横向单位
        paint.setTextAlign(Paint.Align.CENTER);
        if (leagueMatches != null && leagueMatches.size() > 0) {
            // maxNum grows by 50 until it exceeds every numeric total: a largest total of 230
            // gives 100, 150, 200, 250, and a total of exactly 100 still lifts it to 150. Empty or
            // non-digit totals are skipped.
            int maxNum = 100;
            for (BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch leagueMatch : leagueMatches) {
                String recommendNum = leagueMatch.getLeagueTotalRecommend();
                if (!TextUtils.isEmpty(recommendNum) && TextUtils.isDigitsOnly(recommendNum)) {
                    int recommend = Integer.parseInt(recommendNum);
                    while (recommend >= maxNum) {
                        maxNum = maxNum + 50;
                    }
                }
            }
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(getContext().getResources().getColor(R.color.color_tv_black_70));
            // Labels sit 12 pixels below their grid lines; as maxNum is a multiple of 50 its
            // fifths are exact, so 250 gives 250, 200, 150, 100, 50 and 0.
            canvas.drawText(String.valueOf(maxNum), sideLength / 2, block + 12, paint);
            canvas.drawText(String.valueOf((maxNum / 5) * 4), sideLength / 2, block * 2 + 12, paint);
            canvas.drawText(String.valueOf((maxNum / 5) * 3), sideLength / 2, block * 3 + 12, paint);
            canvas.drawText(String.valueOf((maxNum / 5) * 2), sideLength / 2, block * 4 + 12, paint);
            canvas.drawText(String.valueOf((maxNum / 5) * 1), sideLength / 2, block * 5 + 12, paint);
            canvas.drawText("0", sideLength / 2, block * 6 + 12, paint);
            // 绘制坐标条
            for (int i = 0; i < leagueMatches.size(); i++) {
                BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch leagueMatch = leagueMatches.get(i);
                // 绘制条带
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(36.f);
                // The name cell is two columns wide, shifted half a column right, between the zero
                // line and the bottom edge, and is filled white behind the name.
                Rect rect = new Rect(i * 2 * blockWidth + sideLength + blockWidth / 2, block * 6,
                        (i + 1) * 2 * blockWidth + sideLength + blockWidth / 2, height - 1);
                paint.setColor(Color.WHITE);
                canvas.drawRect(rect, paint);
                paint.setColor(Color.BLACK);
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // This baseline centres text vertically in the cell, using metrics of the 36-pixel
                // size set above, taken before the width-based size is chosen.
                int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                paint.setColor(getContext().getResources().getColor(R.color.color_tv_black_87));
                String leagueName = leagueMatch.getLeagueName();
                if (leagueName.length() > 2) {
                    leagueName = leagueName.substring(0, 2);
                }
                // Text size steps with the computed chart width: 16 up to 480 pixels, 26 up to
                // 800, 36 beyond.
                if (width <= 480) {
                    paint.setTextSize(16.f);
                } else if (width > 480 && width <= 800) {
                    paint.setTextSize(26.f);
                } else {
                    paint.setTextSize(36.f);
                }
                canvas.drawText(leagueName, rect.centerX(), baseline, paint);
                // 绘制推荐场次
                paint.setColor(Color.parseColor("#f7f3f0"));
                // A total that is empty or not digits counts as 0, as in the scale above. Hit
                // counts and hit rates are parsed with no check, so they must hold numeric strings.
                String recommendNum = leagueMatch.getLeagueTotalRecommend();
                int recommendCount = !TextUtils.isEmpty(recommendNum) && TextUtils.isDigitsOnly(recommendNum)
                        ? Integer.parseInt(recommendNum) : 0;
                // The total bar fills column 2i + 1 from the zero line up to block + valideHeight
                // * (1 - total / maxNum); with block 100, valideHeight 500, maxNum 150 and a total
                // of 75, its top is at 350.
                canvas.drawRect((i * 2 + 1) * blockWidth + sideLength,
                        block + valideHeight * (1 - ((float) recommendCount / maxNum)),
                        (i + 1) * 2 * blockWidth + sideLength, block * 6, paint);
                // 绘制胜率数字
                paint.setColor(Color.parseColor("#e16239"));
                // The hit rate is a fraction turned into a truncated percentage, so "0.659" shows
                // 65%, centred on the bar 10 pixels above the top of the total bar.
                float hitRate = Float.parseFloat(leagueMatch.getLeagueHitRate());
                int hitRateInt = (int) (hitRate * 100);
                String hit = hitRateInt + "%";
                if (width <= 480) {
                    paint.setTextSize(16.f);
                } else if (width > 480 && width <= 800) {
                    paint.setTextSize(26.f);
                } else {
                    paint.setTextSize(36.f);
                }
                canvas.drawText(hit, (i * 2 + 1) * blockWidth + sideLength + blockWidth / 2,
                        block + valideHeight * (1 - ((float) recommendCount / maxNum)) - 10, paint);
                // 绘制命中场次
                int hitCount = Integer.parseInt(leagueMatch.getLeagueHitNum());
                paint.setColor(Color.parseColor("#e16239"));
                // The hit bar uses the same column and formula with the hit count and is painted
                // after the total bar, covering its lower part.
                canvas.drawRect((i * 2 + 1) * blockWidth + sideLength,
                        block + valideHeight * (1 - ((float) hitCount / maxNum)),
                        (i + 1) * 2 * blockWidth + sideLength, block * 6, paint);
            }
        }
        paint.setColor(getContext().getResources().getColor(R.color.color_zhu_line));
        // Drawn last so the zero line lies over the bottoms of the bars.
        canvas.drawLine(sideLength, block * 6, width, block * 6 + 1, paint);
    }

    /**
     * Nothing here requests a redraw; the new list appears on the next onDraw.
     */
    public void setData(List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> leagueMatches) {
        this.leagueMatches = leagueMatches;
    }
}
