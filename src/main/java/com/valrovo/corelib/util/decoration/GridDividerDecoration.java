/*
 * Lays out grid spacing for a RecyclerView and paints divider drawables into it. getItemOffsets
 * reserves a right gap as wide as horizontalDivider and a bottom gap as tall as verticalDivider
 * for each item, and drops them for items judged to be in the last column or last row. onDraw then
 * fills those gaps, first with strips under each row and then with strips beside each column.
 * Positions are corrected for headers and footers only when the adapter is a HeaderFooterAdapter.
 * Every strip is bounded by child edges read at draw time, so the children must already be laid
 * out.
 */
package com.valrovo.corelib.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.valrovo.corelib.R;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.util.AppUtil;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Painted as a strip under each item, as tall as its intrinsic height; that height is also the
     * bottom offset.
     */
    private Drawable verticalDivider;
    /**
     * Painted as a strip to the right of each item, as wide as its intrinsic width; that width is
     * also the right offset and widens each bottom strip across the column gap.
     */
    private Drawable horizontalDivider;
    /**
     * Read only when filling the short last row in drawVerticalDividers; getItemOffsets takes the
     * span count from the layout manager instead.
     */
    int spanCount = 2;
    /**
     * When true, the bottom strip under the last header, adapter position headerCount - 1, is
     * skipped.
     */
    boolean hideLastDivider;
    private boolean inset;
    public GridDividerDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        this.verticalDivider = ContextCompat.getDrawable(context, R.drawable.grid_divider);
        this.horizontalDivider = ContextCompat.getDrawable(context, R.drawable.grid_divider);
    }

    /**
     * Both drawables are resolved once here; the first resource fills the bottom strips and the
     * second the side strips.
     */
    public GridDividerDecoration(Context context, int spanCount, @DrawableRes int rowDividerResource, @DrawableRes int columnDividerResource) {
        this.spanCount = spanCount;
        this.verticalDivider = ContextCompat.getDrawable(context, rowDividerResource);
        this.horizontalDivider = ContextCompat.getDrawable(context, columnDividerResource);
    }

    /**
     * Gives -1 for any layout manager other than the two grid kinds; isLastColumn only takes a
     * modulo with it inside the grid branches, so -1 never reaches one.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    /**
     * 最后一列
     *
     * @param parent     RecyclerView
     * @param pos        当前项
     * @param spanCount  总列数
     * @param childCount 总项数
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        int realPos = pos;
        int headerCount = 0;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof HeaderFooterAdapter) {
            HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) adapter;
            headerCount = headerFooterAdapter.getHeaderCount();
        }
        // The 1-based position after the headers is tested: span 3, pos 2 gives 3 % 3 == 0, and
        // with one header pos 3 gives 3.
        realPos += 1 - headerCount;


        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The last header yields realPos 0 and so counts as last column, losing its right gap;
            // with two headers, position 0 yields -1 and does not.
            if (realPos % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Staggered vertical grids test the raw position, without removing headers.
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // Rounds the count down to whole spans: 7 items with span 3 give 6, so position 6
                // and beyond report as last column.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The passed count is replaced by the layout manager's item count, so only the final
            // item loses its bottom gap; every other layout, staggered included, falls through to
            // false.
            childCount = layoutManager.getItemCount();

            if (pos >= childCount - 1) {// 如果是最后一行，则不需要绘制底部
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
            }
        }


        return false;
    }


    /**
     * Draws a strip under each attached child up to the last content item, then extends the strip
     * under the empty cells of a partly filled last row.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {

        int headerCount = 0;
        int footerCount = 0;
        int headerFooterCount = 0;

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof HeaderFooterAdapter) {

            HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter) adapter;
            footerCount = headerFooterAdapter.getFooterCount();
            headerCount = headerFooterAdapter.getHeaderCount();

            headerFooterCount = headerCount + footerCount;


        }

        int childCount = parent.getChildCount();

        // childCount covers only attached views, count covers every adapter item; the loop walks
        // the former and compares adapter positions against the latter.
        int count = parent.getLayoutManager().getItemCount();

        // 去掉footer之后的数量
        int realCount = count - footerCount;

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int pos = parent.getChildAdapterPosition(child);

            // Footers sit at realCount and above and get no bottom strip.
            boolean candraw = pos<realCount;

            // 不绘制最后一个header下方的分割线
            if (hideLastDivider) {
                if (pos==headerCount-1) {
                    continue;
                }
            }

            if (candraw) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getLeft() - params.leftMargin;
                // Stretched by the side-gap width so the strip also covers the crossing under the
                // column gap.
                final int right = child.getRight() + params.rightMargin + horizontalDivider.getIntrinsicWidth();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + verticalDivider.getIntrinsicHeight();
                verticalDivider.setBounds(left, top, right, bottom);
                verticalDivider.draw(c);
            }
        }

        // 最后一行未排满时，补画该行剩余空白处的分割线
        int lastInCount = (count - headerFooterCount) % spanCount;
        // With 7 content items and spanCount 3, lastInCount is 1.
        if (lastInCount != 0) {
            // Takes the attached child just before the footers; the position check below confirms
            // it is the last content item before anything is drawn.
            View child = parent.getChildAt(childCount - footerCount - 1);

            if (child!=null) {

                int pos = parent.getChildAdapterPosition(child);

                if (pos==count-footerCount-1) {

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // With child width 100, side-divider width 2, spanCount 3 and lastInCount 1:
                    // left is 100 and right is 2*2 + 300 = 304, covering the two empty cells.
                    int left = lastInCount*child.getWidth();
                    int spacing = (spanCount-1)*horizontalDivider.getIntrinsicWidth();
                    int right = spacing + spanCount*child.getWidth();

                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + verticalDivider.getIntrinsicHeight();
                    verticalDivider.setBounds(left, top, right, bottom);
                    verticalDivider.draw(c);
                }
            }


        }
    }

    public void setInset(boolean inset) {
        this.inset = inset;
    }

    /**
     * Draws a strip in the right gap of every attached child, headers and footers included, from
     * the child's top margin edge to its bottom margin edge.
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top;
            final int bottom;
            if(inset) {
                int insetDp = 10;

                // The strip is shortened by 10dp at each end when inset is set.
                top = (child.getTop() - params.topMargin)+ AppUtil.dpToPx(insetDp);
                bottom = child.getBottom() + params.bottomMargin- AppUtil.dpToPx(insetDp);
            } else {
                top = child.getTop() - params.topMargin;
                bottom = child.getBottom() + params.bottomMargin;
            }

            final int left = child.getRight() + params.rightMargin;
            final int right = left + horizontalDivider.getIntrinsicWidth();
            horizontalDivider.setBounds(left, top, right, bottom);
            horizontalDivider.draw(c);
        }
    }

    public void setHideLastDivider(boolean hideLastDivider) {
        this.hideLastDivider = hideLastDivider;
    }

    /**
     * Reached through RecyclerView's default four-argument getItemOffsets, which passes the view's
     * layout position as pos.
     */
    @Override
    public void getItemOffsets(Rect outRect, int pos, RecyclerView parent) {
        //  如果是最后一列，则不需要绘制右边；如果是最后一行，则不需要绘制底部
        int spanCount = getSpanCount(parent);
        // Counts headers and footers too; isLastRow ignores it for GridLayoutManager.
        int childCount = parent.getAdapter().getItemCount();

        outRect.set(0, 0,
                isLastColumn(parent, pos, spanCount, childCount) ? 0 : horizontalDivider.getIntrinsicWidth(),
                isLastRow(parent, pos, spanCount, childCount) ? 0 : verticalDivider.getIntrinsicHeight());
    }

    /**
     * ItemDecoration.onDraw runs before the children draw, so the strips show only where the
     * offsets leave gaps.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVerticalDividers(c, parent);
        drawHorizontalDividers(c, parent);
    }
}
