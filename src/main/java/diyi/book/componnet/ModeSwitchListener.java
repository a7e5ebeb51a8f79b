/*
 * Relays a mode switch's checked state straight to the owning MoreComponent's controller through
 * switchMode, then records the change as a click with the analytics auto-track helper.
 */
package diyi.book.componnet;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MoreComponent component;
    public ModeSwitchListener(MoreComponent component) {
        this.component = component;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        component.mController.switchMode(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
