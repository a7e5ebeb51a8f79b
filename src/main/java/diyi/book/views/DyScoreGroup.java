/*
 * Lets ScoreTextView children be placed at fixed coordinates inside a RelativeLayout.
 * RelativeLayout first lays out every child by its rules. Each ScoreTextView that reports a
 * Position is then moved to that left/top, keeping its measured size. All other children keep
 * their RelativeLayout placement.
 */
package diyi.book.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrorix.commonlib.view.ScoreTextView;

import app.support.Logger2;

public class DyScoreGroup extends RelativeLayout {
    public DyScoreGroup(Context context) {
        super(context);
    }

    public DyScoreGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyScoreGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The normal pass runs first, so any child without a Position, or one that is not a
        // ScoreTextView, keeps its rule-based position.
        super.onLayout(changed, l, t, r, b);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ScoreTextView) {
                int childWidth = childAt.getMeasuredWidth();
                int childHeight = childAt.getMeasuredHeight();
                ScoreTextView.Position position = ((ScoreTextView) childAt).getPosition();
                if (position != null) {
                    int left = position.left;
                    int top = position.top;
                    Logger2.log("ScoreGroup", Log.INFO, "left : " + left + "--" + top);
                    // Child layout coordinates are relative to this group, so a Position of (40,
                    // 20) with a measured size of 100x30 gives the bounds 40,20 to 140,50.
                    childAt.layout(left, top, left + childWidth, top + childHeight);
                }
            }
        }
    }
}
