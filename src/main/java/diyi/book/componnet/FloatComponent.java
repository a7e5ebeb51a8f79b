package diyi.book.componnet;

import android.content.Context;

/** A component that floats over the page; the controller adds it without filling the screen. */
public abstract class FloatComponent extends DyBaseComponent {

    public FloatComponent(Context context) {
        super(context);
    }
}
