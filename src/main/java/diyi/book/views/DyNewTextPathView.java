package diyi.book.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recite layout's text-path area (dy_click_new_component_recite_digital); no code draws on it.
 */
public class DyNewTextPathView extends View {

    public DyNewTextPathView(Context context) {
        super(context);
    }

    public DyNewTextPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
