/*
 * Spaces and draws divider lines between the items of a RecyclerView that uses a
 * LinearLayoutManager or a GridLayoutManager, with optional lines along the outer edges. Each
 * getItemOffsets call first records, in the shared linearLayout and orientation fields, which
 * layout and axis are in use, and then reserves room on each side of its item. onDrawOver later
 * reads those same fields to paint the single divider drawable into that room; until offsets have
 * been requested once, a vertical list is assumed. The position tests isFirstRow, isFirstColumn,
 * isLastItem and isLastInLine decide which sides get a line, and each answers differently per
 * layout and orientation. For grids, the side spacing is split in fractions across spans so that
 * every cell gives up the same width or height.
 */
package com.evvitec.foundation.util.divider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class GridDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds one theme attribute, read at index 0 by the single-argument constructor to get the
     * theme's list divider drawable.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    /**
     * Aliases of the LinearLayoutManager constants, so they compare directly with getOrientation
     * results from either layout manager.
     */
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;


    /**
     * Public flags, also set through the setters: drawVerticalEdges adds lines along the outer
     * left and right sides, and drawHorizontalEdges adds them along the outer top and bottom.
     */
    public boolean drawVerticalEdges = false, drawHorizontalEdges = false, skipDraw = false;

    public boolean getDrawVerticalEdges() {
        return drawVerticalEdges;
    }

    public boolean getDrawHorizontalEdges() {
        return drawHorizontalEdges;
    }

    public boolean getSkipDraw() {
        return skipDraw;
    }

    /**
     * One drawable serves every line; each draw sets its bounds first, so no bounds carry over
     * from one line to the next.
     */
    public final Drawable divider;

    /**
     * Line thickness in pixels: dividerWidth for vertical lines, dividerHeight for horizontal
     * ones. The first two constructors take it from the drawable's intrinsic size, which a
     * drawable without one reports as -1.
     */
    public final int dividerWidth;
    public final int dividerHeight;

    /**
     * Overwritten by every getItemOffsets call, so drawing follows the layout manager attached at
     * that time.
     */
    public boolean linearLayout = true;
    public int orientation = VERTICAL;
    public int spanCount;


    public GridDecoration(Context context) {
        // The drawable is taken out before recycle, since the TypedArray must not be read after it
        // is recycled.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
        this.dividerHeight = divider.getIntrinsicHeight();
        this.dividerWidth = divider.getIntrinsicWidth();
    }

    public GridDecoration(Context context, @DrawableRes int res) {
        this.divider = ContextCompat.getDrawable(context, res);
        // Fails at construction with a NullPointerException when the resource yields no drawable,
        // rather than later while drawing.
        Objects.requireNonNull(divider);
        this.dividerHeight = divider.getIntrinsicHeight();
        this.dividerWidth = divider.getIntrinsicWidth();
    }

    public GridDecoration(Context context, @ColorInt int rgb, @Dimension float DpWidth, @Dimension float DpHeight) {
        // A ColorDrawable has no intrinsic size, so the thickness comes from the dp arguments
        // instead.
        this.divider = new ColorDrawable(rgb);
        // The int cast truncates, but a positive size below one pixel becomes 1. For example,
        // 0.5dp at density 1.5 gives 0.75px, which becomes 1, so the line is still drawn.
        this.dividerWidth = toPixels(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DpWidth, context.getResources().getDisplayMetrics()));
        this.dividerHeight = toPixels(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DpHeight, context.getResources().getDisplayMetrics()));
    }

    /**
     * Other values are truncated toward zero; for example, 2.6 becomes 2, and 0 or a negative
     * fraction becomes 0.
     */
    private static int toPixels(float px) {
        return px > 0 && px < 1 ? 1 : (int) px;
    }

    public void setDrawVerticalEdges(boolean drawVerticalEdges) {
        this.drawVerticalEdges = drawVerticalEdges;
    }

    public void setDrawHorizontalEdges(boolean drawHorizontalEdges) {
        this.drawHorizontalEdges = drawHorizontalEdges;
    }

    public void setSkipDraw(boolean skipDraw) {
        this.skipDraw = skipDraw;
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Only painting stops; getItemOffsets does not read this flag, so the gaps are still
        // reserved and simply left empty.
        if (skipDraw) {
            return;
        }
        // Plain lists go to drawGridDividers, which handles one axis plus the outer edges, while
        // grids draw their horizontal and vertical lines in two separate passes.
        if (linearLayout) {
            drawGridDividers(c, parent);
        } else {
            drawRowDividers(c, parent);
            drawColumnDividers(c, parent);
        }
    }


    @Override
    @SuppressLint("WrongConstant")
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager is a subclass of LinearLayoutManager, so both pass this check; any
        // other manager throws as soon as offsets are requested.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("The LayoutManager must be LinearLayoutManager or it's subclass!!!");
        }
        linearLayout = !(layoutManager instanceof GridLayoutManager);
        if (linearLayout) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else {
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        }
        // For a plain LinearLayoutManager this is -1; only the grid branches use it.
        int spanCount = getSpanCount2(parent);
        // Throws when no adapter is set. The count covers all adapter items, not just the attached
        // views.
        int childCount = Objects.requireNonNull(parent.getAdapter()).getItemCount();
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        boolean isLastRow = isLastItem(parent, position, spanCount, childCount);
        boolean isLast = isLastInLine(parent, position, spanCount, childCount);
        boolean isFirstRow = isFirstRow(parent, position, spanCount);
        boolean isFirstSpan = isFirstColumn(parent, position, spanCount);
        if (linearLayout) {
            if (orientation == VERTICAL) {
                // This first value of top is replaced just below, so only the first item gets a
                // top line, and only when horizontal edges are on. The last item keeps its bottom
                // line only when those edges are drawn.
                int top = dividerHeight, bottom = isLastRow && !drawHorizontalEdges ? 0 : dividerHeight;

                if (isFirstRow && drawHorizontalEdges) {
                    top = dividerHeight;
                } else {
                    top = 0;
                }
                int left = 0, right = 0;
                if (drawVerticalEdges) {
                    left = dividerWidth;
                }
                // Equal side offsets leave room for the full-height edge lines that
                // drawGridDividers paints on both sides.
                right = left;
                outRect.set(left, top, right, bottom);
            } else if (orientation == HORIZONTAL) {
                int left = 0, right = dividerWidth;
                // Mirrors the vertical case on the other axis: the last item drops its right line
                // when vertical edges are off, and only the first item gets a left line when they
                // are on.
                right = isLast && !drawVerticalEdges ? 0 : dividerWidth;

                if (isFirstSpan && drawVerticalEdges) {
                    left = dividerWidth;
                } else {
                    left = 0;
                }
                int top = 0, bottom = 0;
                if (drawHorizontalEdges) {
                    top = dividerHeight;
                }
                bottom = top;
                outRect.set(left, top, right, bottom);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            // endSpanIndex is the last span the item covers; for example, an item at span 1 with
            // size 2 ends at span 2.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            int endSpanIndex = spanIndex + spanSizeLookup.getSpanSize(position) - 1;
            if (orientation == VERTICAL) {
                int left = 0, right = 0;
                if (drawVerticalEdges) {
                    // With edges, spanCount+1 lines are shared so that every cell loses the same
                    // width. With spanCount 3 and dividerWidth 30, spans 0, 1 and 2 get left/right
                    // 30/10, 20/20 and 10/30, each totalling 40, and neighbouring sides add up to
                    // 10+20 = 30.
                    left = dividerWidth * (spanCount - spanIndex) / spanCount;
                    right = dividerWidth * (endSpanIndex + 1) / spanCount;
                } else {
                    // Without edges, only the spanCount-1 inner lines are shared. With spanCount 3
                    // and width 30, spans 0, 1 and 2 get left/right 0/20, 10/10 and 20/0, so each
                    // cell loses 20 and each inner gap is 20+10 = 30.
                    left = dividerWidth * spanIndex / spanCount;
                    right = dividerWidth * (spanCount - endSpanIndex - 1) / spanCount;
                }
                int top = 0, bottom = 0;
                if (drawHorizontalEdges) {
                    // Span group 0 is the top row, the only one given a line above it.
                    if (spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0) {
                        top = dividerHeight;
                    }
                    bottom = dividerHeight;
                } else {
                    // isLastRow holds for every item in the bottom row, so none of them reserves
                    // space below.
                    if (isLastRow) {
                        bottom = 0;
                    } else {
                        bottom = dividerHeight;
                    }
                }
                outRect.set(left, top, right, bottom);
            } else if (orientation == HORIZONTAL) {
                int left = 0, right = 0;
                int top = 0, bottom = 0;
                if (drawHorizontalEdges) {
                    // Uses the same share-out as the vertical grid, applied to heights across the
                    // spans of a column.
                    top = dividerHeight * (spanCount - spanIndex) / spanCount;
                    bottom = dividerHeight * (endSpanIndex + 1) / spanCount;
                } else {
                    top = dividerHeight * spanIndex / spanCount;
                    bottom = dividerHeight * (spanCount - endSpanIndex - 1) / spanCount;
                }
                if (drawVerticalEdges) {
                    // In a horizontal grid, isFirstSpan holds for the first span group, that is
                    // the leftmost column, and isLast holds for the final column.
                    if (isFirstSpan) {
                        left = dividerWidth;
                    } else {
                        left = 0;
                    }
                    right = dividerWidth;
                } else {
                    if (isLast) {
                        right = 0;
                    } else {
                        right = dividerWidth;
                    }
                }
                outRect.set(left, top, right, bottom);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }


    }

    /**
     * True when the item touches the top: only position 0 in a vertical list, every item in a
     * horizontal list, the first span group in a vertical grid, and items starting at span 0 in a
     * horizontal grid.
     */
    public final boolean isFirstRow(RecyclerView parent, int pos, int spanCount) {
        boolean firstRow;
        if (linearLayout) {
            if (orientation == VERTICAL) {
                firstRow = pos == 0;
            } else {
                firstRow = true;
            }
        } else {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            int spanIndex = spanSizeLookup.getSpanIndex(pos, spanCount);
            if (orientation == VERTICAL) {
                firstRow = spanSizeLookup.getSpanGroupIndex(pos, spanCount) == 0;
            } else {
                firstRow = spanIndex == 0;
            }
        }
        return firstRow;
    }

    /**
     * True when the item touches the left side: every item in a vertical list, position 0 in a
     * horizontal list, span index 0 in a vertical grid, and the first span group in a horizontal
     * grid.
     */
    public final boolean isFirstColumn(RecyclerView parent, int pos, int spanCount) {
        boolean firstColumn;
        if (linearLayout) {
            if (orientation == VERTICAL) {
                firstColumn = true;
            } else {
                firstColumn = pos == 0;
            }
        } else {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            int spanIndex = spanSizeLookup.getSpanIndex(pos, spanCount);
            if (orientation == VERTICAL) {
                firstColumn = spanIndex == 0;
            } else {
                firstColumn = spanSizeLookup.getSpanGroupIndex(pos, spanCount) == 0;
            }
        }
        return firstColumn;
    }

    /**
     * Returns -1 unless the manager is a GridLayoutManager or a StaggeredGridLayoutManager.
     */
    public final int getSpanCount2(RecyclerView parent) {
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
     * True when no line is wanted below the item: the last position of a vertical list, every item
     * of a horizontal list, and every item sharing the last item's span group in a vertical grid.
     * In a horizontal grid it instead means the item reaches the last span of its column.
     */
    public final boolean isLastItem(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean lastItem;
        if (linearLayout) {
            if (orientation == VERTICAL) {
                lastItem = pos == childCount - 1;
            } else {
                lastItem = true;
            }
        } else {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            int spanIndex = spanSizeLookup.getSpanIndex(pos, spanCount);
            if (orientation == VERTICAL) {
                int lastPosition = childCount - 1;
                if (spanSizeLookup.getSpanIndex(lastPosition, spanCount) != spanCount - 1) {
                    spanSizeLookup.getSpanSize(lastPosition);
                }
                // Any item in the same span group as the final adapter item counts as the bottom
                // row, even when that row is not full.
                int lastRowIndex = spanSizeLookup.getSpanGroupIndex(lastPosition, spanCount);
                lastItem = spanSizeLookup.getSpanGroupIndex(pos, spanCount) == lastRowIndex;
            } else {
                // Example with spanCount 3: an item at span 1 with size 2 ends at 1+2 = 3 and
                // counts, and the final position counts even when its column is short.
                lastItem = spanIndex + spanSizeLookup.getSpanSize(pos) == spanCount || spanCount == spanSizeLookup.getSpanSize(pos) || pos == childCount - 1;
            }
        }
        return lastItem;
    }

    /**
     * True when no line is wanted to the right: every item of a vertical list, the last position
     * of a horizontal list, items ending at the last span of a vertical grid row (or the final
     * item), and every item in the last span group of a horizontal grid.
     */
    public final boolean isLastInLine(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean lastInLine;
        if (linearLayout) {
            if (orientation == VERTICAL) {
                lastInLine = true;
            } else {
                lastInLine = pos == childCount - 1;
            }
        } else {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            int spanIndex = spanSizeLookup.getSpanIndex(pos, spanCount);
            if (orientation == VERTICAL) {
                lastInLine = spanIndex + spanSizeLookup.getSpanSize(pos) == spanCount || spanCount == spanSizeLookup.getSpanSize(pos) || pos == childCount - 1;
            } else {
                int lastRowIndex = spanSizeLookup.getSpanGroupIndex(childCount - 1, spanCount);
                lastInLine = spanSizeLookup.getSpanGroupIndex(pos, spanCount) == lastRowIndex;
            }
        }
        return lastInLine;
    }

    /**
     * Paints a grid's horizontal lines as a band under each attached child, plus a band above
     * first-row children when horizontal edges are on.
     */
    public final void drawRowDividers(Canvas c, RecyclerView parent) {
        int spanCount = getSpanCount2(parent);
        int left, right, top, bottom;
        // getChildCount counts only attached views, so lines are painted just for what is laid
        // out, while the position tests still use the adapter's full count.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            left = child.getLeft() - params.leftMargin;
            // The band runs dividerWidth past the right side so that it also covers the crossing
            // with the vertical line there, leaving no gap at the corner.
            right = child.getRight() + params.rightMargin + dividerWidth;
            // Items in the last line have no column line beside them, so they drop that extra
            // width.
            if (isLastInLine(parent, params.getViewLayoutPosition(), spanCount, Objects.requireNonNull(parent.getAdapter()).getItemCount()) && !drawVerticalEdges) {
                right -= dividerWidth;
            }
            // With vertical edges, the first column's band also reaches left across the outer edge
            // line.
            if (isFirstColumn(parent, params.getViewLayoutPosition(), spanCount) && drawVerticalEdges) {
                left -= dividerWidth;
            }
            if (drawHorizontalEdges) {
                if (isFirstRow(parent, params.getViewLayoutPosition(), spanCount)) {
                    top = child.getTop() - params.topMargin - dividerHeight;
                    bottom = top + dividerHeight;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            } else {
                // Without horizontal edges, the bottom row gets no line under it, which matches
                // its zero bottom offset.
                if (isLastItem(parent, params.getViewLayoutPosition(), spanCount, Objects.requireNonNull(parent.getAdapter()).getItemCount())) {
                    continue;
                }
            }
            // The band sits in the bottom offset reserved by getItemOffsets, just below the child
            // and its margin.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Paints a grid's vertical lines as a band right of each child across its height and margins,
     * adding a left band for first-column children when vertical edges are on, and otherwise
     * skipping the last item of each line.
     */
    public final void drawColumnDividers(Canvas c, RecyclerView parent) {
        int spanCount = getSpanCount2(parent);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            if (drawVerticalEdges) {
                if (isFirstColumn(parent, params.getViewLayoutPosition(), spanCount)) {
                    int left = child.getLeft() - params.leftMargin - dividerWidth;
                    int right = left + dividerWidth;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            } else {
                if (isLastInLine(parent, params.getViewLayoutPosition(), spanCount, Objects.requireNonNull(parent.getAdapter()).getItemCount())) {
                    continue;
                }
            }
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerWidth;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Used for plain lists: in a vertical list a band goes under each item, in a horizontal list
     * one goes to its right, and then the outer edge lines run along the whole parent.
     */
    public final void drawGridDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        int i;
        final int spanCount = getSpanCount2(parent);
        // Holds the adapter's item count, which the last-item tests compare against.
        final int rowCount = Objects.requireNonNull(parent.getAdapter()).getItemCount();
        for (i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            if (orientation == VERTICAL) {
                left = child.getLeft() - params.leftMargin;
                right = child.getRight() + params.rightMargin;
                if (drawHorizontalEdges) {
                    // Only position 0 of a vertical list passes, so a single top line is drawn.
                    if (isFirstRow(parent, params.getViewLayoutPosition(), spanCount)) {
                        top = child.getTop() - params.topMargin - dividerHeight;
                        bottom = top + dividerHeight;
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                } else {
                    if (isLastItem(parent, params.getViewLayoutPosition(), spanCount, rowCount)) {
                        continue;
                    }
                }
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerHeight;
            } else {
                top = child.getTop() - params.topMargin;
                bottom = child.getBottom() + params.bottomMargin;
                if (drawVerticalEdges) {
                    if (isFirstColumn(parent, params.getViewLayoutPosition(), spanCount)) {
                        left = child.getLeft() - params.leftMargin - dividerWidth;
                        right = left + dividerWidth;
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                } else {
                    if (isLastInLine(parent, params.getViewLayoutPosition(), spanCount, rowCount)) {
                        continue;
                    }
                }
                left = child.getRight() + params.rightMargin;
                right = left + dividerWidth;
            }
            // This tail is shared by both orientations; the branches above either drew an extra
            // line first or skipped the child through continue.
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        // A vertical list's side lines are drawn once across the full padded height instead of per
        // item, landing in the dividerWidth side offsets each item reserved.
        if (orientation == VERTICAL) {
            if (drawVerticalEdges) {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = parent.getPaddingLeft();
                int right = left + dividerWidth;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                left = parent.getWidth() - parent.getPaddingRight() - dividerWidth;
                right = left + dividerWidth;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else if (orientation == HORIZONTAL) {
            // Likewise, a horizontal list gets full-width top and bottom lines inside the parent's
            // padding.
            if (drawHorizontalEdges) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                int top = parent.getPaddingTop();
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
                top = parent.getHeight() - parent.getPaddingBottom() - dividerHeight;
                bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

    }

}
