package diyi.book.views;

import android.content.Context;
import android.util.AttributeSet;

import jalrorix.booksdk.view.LabelView;

/**
 * In the reader's layouts: the recite component's count of successful rounds (a LabelView).
 */
public class DyLabelView extends LabelView {

    public DyLabelView(Context context) {
        super(context);
    }

    public DyLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
