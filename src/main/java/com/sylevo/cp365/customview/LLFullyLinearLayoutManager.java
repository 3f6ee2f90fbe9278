/*
 * A LinearLayoutManager that sizes its RecyclerView to the total size of its items whenever the
 * measure spec is not exact in both directions. onMeasure measures children one at a time through
 * measureChild, which writes each size into the shared childSizes buffer. It sums these sizes
 * along the scroll axis and stops once the available size is reached, then adds padding and clamps
 * the result to the spec. markInsetsDirty uses reflection so decoration insets are recomputed
 * around each measure. When the manager is built with a RecyclerView, it also switches that view's
 * over-scroll effect off if all content fits.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.reflect.Field;

public class LLFullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Static and shared by every instance: once reflection fails, the insets fix stays off for all
     * instances from then on.
     */
    private static boolean useInsetsFix = true;
    private static Field insetsDirtyField = null;
    /**
     * Width and height of the last measured child; both 0 means the buffer is not seeded yet.
     */
    private final int[] childSizes = new int[2];
    private final RecyclerView recyclerView;
    /**
     * Fallback size in pixels along the scroll axis, used until a child is actually measured.
     */
    private int defaultChildSize = 100;
    private boolean skipChildLayout;
    /**
     * Over-scroll mode read from the RecyclerView at construction; stays 0 when built from a
     * Context.
     */
    private int overScrollMode = 0;

    private final Rect decorRect = new Rect();

    public LLFullyLinearLayoutManager(Context context) {
        super(context);
        // Without a RecyclerView reference, the over-scroll adjustment in onMeasure is skipped.
        recyclerView = null;
    }

    public LLFullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        recyclerView = null;
    }

    public LLFullyLinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        this.overScrollMode = ViewCompat.getOverScrollMode(this.recyclerView);
    }

    public LLFullyLinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;
        this.overScrollMode = ViewCompat.getOverScrollMode(this.recyclerView);
    }

    public static int unspecifiedMeasureSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void fillEmptyItem(int pos) {
    }

    private void recordChildSize(int scrollWidth, int scrollHeight, boolean isVertical) {
        // Seeds childSizes only once: the cross axis from the spec size and the scroll axis from
        // defaultChildSize, e.g. vertical with width 720 gives {720, 100}.
        if (this.childSizes[0] == 0 && this.childSizes[1] == 0) {
            if (isVertical) {
                this.childSizes[0] = scrollWidth;
                this.childSizes[1] = this.defaultChildSize;
            } else {
                this.childSizes[0] = this.defaultChildSize;
                this.childSizes[1] = scrollHeight;
            }
        }
    }

    // Flags the layout params so RecyclerView recomputes the decoration insets; disabled once reflection fails.
    private static void markInsetsDirty(RecyclerView.LayoutParams layoutParams) {
        if (useInsetsFix) {
            try {
                if (insetsDirtyField == null) {
                    insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                    insetsDirtyField.setAccessible(true);
                }
                insetsDirtyField.set(layoutParams, true);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                disableInsetsFix();
            }
        }
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int scrollWidth, int scrollHeight, int[] size) {
        View child;
        try {
            // A position the adapter can't supply leaves size untouched, so the previous child's
            // size is counted again.
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Padding, margins and decorations are all reserved so that getChildMeasureSpec gives the
        // child only the remaining space.
        int haveHorizontalSpace = this.getPaddingLeft() + this.getPaddingRight();
        int haveVerticalSpace = this.getPaddingTop() + this.getPaddingBottom();
        int childWidth = layoutParams.leftMargin + layoutParams.rightMargin;
        int childHeight = layoutParams.topMargin + layoutParams.bottomMargin;
        // Marked dirty before the measure so calculateItemDecorationsForChild computes fresh
        // insets, and again afterwards so the later layout pass recomputes them too.
        markInsetsDirty(layoutParams);
        this.calculateItemDecorationsForChild(child, this.decorRect);
        int decorWidth = this.getRightDecorationWidth(child) + this.getLeftDecorationWidth(child);
        int decorHeight = this.getTopDecorationHeight(child) + this.getBottomDecorationHeight(child);
        // The scroll axis receives the unspecified spec from onMeasure, so the child takes the
        // size it wants there and is bounded by the given size on the other axis.
        child.measure(getChildMeasureSpec(scrollWidth, haveHorizontalSpace + childWidth + decorWidth, layoutParams.width, this.canScrollHorizontally()), getChildMeasureSpec(scrollHeight, haveVerticalSpace + childHeight + decorHeight, layoutParams.height, this.canScrollVertically()));
        // Decorated size plus margins, so the sums in onMeasure include everything each item
        // occupies.
        size[0] = this.getDecoratedMeasuredWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin;
        size[1] = this.getDecoratedMeasuredHeight(child) + layoutParams.bottomMargin + layoutParams.topMargin;
        markInsetsDirty(layoutParams);
    }

    private static void disableInsetsFix() {
        useInsetsFix = false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        boolean hasWidth = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean hasHeight = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
        int unspecified = unspecifiedMeasureSpec();
        // Only a spec that is exact on both sides falls through to the stock measure; any other
        // mode triggers manual measuring.
        if (!exactWidth || !exactHeight) {
            boolean isVertical = this.getOrientation() == VERTICAL;
            this.recordChildSize(widthSize, heightSize, isVertical);
            int childHeight = 0;
            int childWidth = 0;
            // Empties the recycler's scrap and cached views before positions are fetched for
            // measuring.
            recycler.clear();
            int stateItemCount = state.getItemCount();
            int itemCount = this.getItemCount();

            // Example, vertical with an AT_MOST 500 height and items 200 high: the totals run 200,
            // 400, 600, the loop stops at 600, and the clamp below brings the result to 500.
            for (int i = 0; i < itemCount; ++i) {
                if (isVertical) {
                    if (!this.skipChildLayout) {
                        // Positions beyond the state's item count are not measured and reuse the
                        // last recorded size; when skipChildLayout is true, every position reuses
                        // it.
                        if (i < stateItemCount) {
                            this.measureChild(recycler, i, widthSize, unspecified, this.childSizes);
                        } else {
                            this.fillEmptyItem(i);
                        }
                    }

                    childHeight += this.childSizes[1];
                    if (i == 0) {
                        // The cross-axis size comes from the first item only.
                        childWidth = this.childSizes[0];
                    }

                    if (hasHeight && childHeight >= heightSize) {
                        break;
                    }
                } else {
                    if (!this.skipChildLayout) {
                        if (i < stateItemCount) {
                            this.measureChild(recycler, i, unspecified, heightSize, this.childSizes);
                        } else {
                            this.fillEmptyItem(i);
                        }
                    }

                    childWidth += this.childSizes[0];
                    if (i == 0) {
                        childHeight = this.childSizes[1];
                    }

                    if (hasWidth && childWidth >= widthSize) {
                        break;
                    }
                }
            }

            if (exactWidth) {
                // An exact side keeps the spec size; otherwise padding is added and the result is
                // capped when the spec gives a size.
                childWidth = widthSize;
            } else {
                childWidth += this.getPaddingLeft() + this.getPaddingRight();
                if (hasWidth) {
                    childWidth = Math.min(childWidth, widthSize);
                }
            }

            if (exactHeight) {
                childHeight = heightSize;
            } else {
                childHeight += this.getPaddingTop() + this.getPaddingBottom();
                if (hasHeight) {
                    childHeight = Math.min(childHeight, heightSize);
                }
            }

            this.setMeasuredDimension(childWidth, childHeight);
            // Acts only when the mode read at construction was OVER_SCROLL_IF_CONTENT_SCROLLS.
            // With two 200 px items under a 500 limit, 400 < 500, so over-scroll becomes NEVER;
            // the clamped 500 in the earlier example gives ALWAYS.
            if (this.recyclerView != null && this.overScrollMode == RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS) {
                boolean fullyVertical = isVertical && (!hasHeight || childHeight < heightSize);
                boolean fullyHorizontal = !isVertical && (!hasWidth || childWidth < widthSize);
                boolean fill = fullyVertical || fullyHorizontal;
                ViewCompat.setOverScrollMode(this.recyclerView, fill ? View.OVER_SCROLL_NEVER : RecyclerView.OVER_SCROLL_ALWAYS);
            }
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }

    }

    @Override
    public void setOrientation(int orientation) {
        // If called from the superclass constructor, childSizes is still null because field
        // initializers have not run yet. On a real orientation change the sizes are zeroed, so
        // recordChildSize reseeds them for the new axis.
        if (this.childSizes != null && this.getOrientation() != orientation) {
            this.childSizes[0] = 0;
            this.childSizes[1] = 0;
        }

        super.setOrientation(orientation);
    }
}
