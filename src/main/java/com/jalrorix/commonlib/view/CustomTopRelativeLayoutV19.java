package com.jalrorix.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root of the full-screen web screen, drawn under the status bar.
 */
public class CustomTopRelativeLayoutV19 extends RelativeLayout {
    public CustomTopRelativeLayoutV19(Context context) {
        super(context);
    }

    public CustomTopRelativeLayoutV19(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
