/*
 * Separates RecyclerView rows with horizontal lines drawn over the items. When dividerSize is set,
 * getItemOffsets splits each gap into halves above and below an item and gives the first and last
 * items a full-size edge. onDrawOver then draws, below each child except the adapter's last,
 * either the drawable or a line stroked with the paint's color. Nothing is drawn until a color or
 * drawable is present, and setColor needs the constructor's context.
 */
package com.valrovo.corelib.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    public boolean showTopDivider = true;
    public int spacing = 0;
    private boolean isGridLayout = false;
    Drawable dividerDrawable;
    /**
     * Holds the color resource id, not the resolved color; -1 means unset, as it does for the
     * offsets and the size.
     */
    int color = -1;
    int startOffset = -1;
    int endOffset = -1;
    int dividerSize = -1;
    Context context;

    Paint paint;
    /**
     * Created lazily and shared by every setter, so stroke width and color set in any order land
     * on one Paint.
     */
    public Paint getPaint() {
        if (paint==null) {
            paint = new Paint();
        }
        return paint;
    }


    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setShowTopDivider(boolean showTopDivider) {
        this.showTopDivider = showTopDivider;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
        getPaint().setStrokeWidth(dividerSize);
    }

    /**
     * c is a color resource id resolved through the context; with no size yet, the size defaults
     * to 1dp rounded, e.g. density 2.75 gives (int) 3.25 = 3 px.
     */
    public void setColor(int c) {
        this.color = c;
        getPaint().setColor(context.getResources().getColor(c));

        if (dividerSize==-1) {
            float density =  context.getResources().getDisplayMetrics().density;
            dividerSize = (int) (1 * density + 0.5f);
            getPaint().setStrokeWidth(dividerSize);
        }
    }

    public LinearDividerDecoration(Context context) {
        this.context = context;
    }

    public LinearDividerDecoration(Context context, int dividerSize) {
        this.context = context;
        this.dividerSize = dividerSize;
        getPaint().setStrokeWidth(dividerSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Grid layouts skip the full-size first and last edges, so every grid item gets halves.
        isGridLayout = parent.getLayoutManager() instanceof GridLayoutManager;

        if (dividerSize!=-1) {
            if (parent.getChildLayoutPosition(view)==0 && !isGridLayout) {
                if (showTopDivider) {
                    outRect.top = dividerSize;
                }
                else {
                    outRect.top = 0;
                }
            }
            else {
                // Halves use integer division: dividerSize 3 gives 1 above and 1 below, so two
                // neighbours leave a 2 px gap.
                outRect.top = dividerSize/2;
            }


            if (parent.getChildLayoutPosition(view)==state.getItemCount()-1 && !isGridLayout) {
                outRect.bottom = dividerSize;
            }
            else {
                outRect.bottom = dividerSize/2;
            }


        }
        else if (null != dividerDrawable) {
            // The drawable reserves only a bottom gap, and only when no dividerSize is set.
            outRect.set(0, 0, 0, dividerDrawable.getIntrinsicHeight());
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);


        if (dividerDrawable ==null && color==-1) {
            return;
        }

        // Lines span the padded width, narrowed by startOffset and endOffset when those are set.
        int dividerLeft = parent.getPaddingLeft();
        if (startOffset!=-1) {
            dividerLeft+=startOffset;
        }
        int dividerRight = parent.getWidth() - parent.getPaddingRight();
        if (endOffset!=-1) {
            dividerRight-=endOffset;
        }

        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dividerTop = child.getBottom() + params.bottomMargin;
            if (dividerSize!=-1) {
                // Moves the line to the middle of the gap below the child, where the lower half of
                // the size sits; the stroke of width dividerSize is centered there.
                dividerTop += dividerSize/2;
            }


            int dividerBottom = dividerTop + ((dividerSize!=-1) ? dividerSize:0);

            if (null != dividerDrawable) {
                dividerBottom = dividerTop + dividerDrawable.getIntrinsicHeight();
            }


            // The adapter's last item gets no line beneath it.
            if (parent.getChildLayoutPosition(child)!=state.getItemCount()-1) {
                if (null != dividerDrawable) {
                    dividerDrawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
                    dividerDrawable.draw(c);
                }
                else if (color!=-1) {
                    c.drawLine(dividerLeft, dividerTop, dividerRight, dividerTop, getPaint() );
                }
            }


        }

    }
}
