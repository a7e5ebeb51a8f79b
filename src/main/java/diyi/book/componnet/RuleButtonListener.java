/*
 * Click handler for the energy rule title: it asks the EnergyProComponent to show its energy
 * dialog, passing false, and then records the click through the analytics auto-track helper.
 */
package diyi.book.componnet;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class RuleButtonListener implements View.OnClickListener {
    public final EnergyProComponent component;
    public RuleButtonListener(EnergyProComponent component) {
        this.component = component;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        component.showEnergyDialog(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
