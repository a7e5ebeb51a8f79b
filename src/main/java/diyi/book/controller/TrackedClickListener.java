/*
 * Click listener whose onClick only passes the clicked view to
 * SensorsDataAutoTrackHelper.trackViewOnClick, recording the click for Sensors analytics; the
 * controller given at construction is kept in a public field.
 */
package diyi.book.controller;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class TrackedClickListener implements View.OnClickListener {
    public final DyMagicClickReadController controller;
    public TrackedClickListener(DyMagicClickReadController controller) {
        this.controller = controller;
    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
