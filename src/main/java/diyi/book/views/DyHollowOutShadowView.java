package diyi.book.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jalrorix.commonlib.view.HollowOutShadowView;

/**
 * In the reader's layouts: the recite component's veil with the tracks cut out (a HollowOutShadowView).
 */
public class DyHollowOutShadowView extends HollowOutShadowView {

    public DyHollowOutShadowView(Context context) {
        super(context);
    }

    public DyHollowOutShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
