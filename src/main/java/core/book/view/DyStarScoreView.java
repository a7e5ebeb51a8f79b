/*
 * Adds no behaviour to StarScoreView; its two constructors pass the context and the attributes
 * straight to the parent view.
 */
package core.book.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrorix.commonlib.view.StarScoreView;

/**
 * Description: 跟读、背诵结果里的分数和星级（即 StarScoreView）
 */
public class DyStarScoreView extends StarScoreView {

    public DyStarScoreView(Context context) {
        super(context);
    }

    public DyStarScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
