/*
 * Click listener that forwards each click, tagged with the index given at construction, to a
 * shared callback, and then passes the clicked view to the analytics auto-track helper.
 */
package app.click;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * view点击监听
 */

public final class ViewClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int index;

    public interface ClickCallback {
        void _internalCallbackOnClick(int index, View view);
    }

    public ViewClickListener(final ClickCallback callback, final int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(final View view) {
        // The callback runs before tracking, so an exception thrown by it skips the
        // trackViewOnClick call.
        callback._internalCallbackOnClick(index, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
