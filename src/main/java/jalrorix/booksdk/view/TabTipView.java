package jalrorix.booksdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The tip beside the menu's recite tab (tab_recite_tip in the menu layouts).
 */
public class TabTipView extends AppCompatTextView {

    public TabTipView(Context context) {
        super(context);
    }

    public TabTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
