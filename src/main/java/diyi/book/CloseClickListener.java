/*
 * Click handler that closes the given EnergyRuleActivity and then reports the click to the Sensors
 * Data auto-track helper.
 */
package diyi.book;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class CloseClickListener implements View.OnClickListener {

    public final EnergyRuleActivity activity;

    public CloseClickListener(EnergyRuleActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        // The activity's overridden finish plays its fade-out; the click is tracked only after
        // finish has been requested.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
