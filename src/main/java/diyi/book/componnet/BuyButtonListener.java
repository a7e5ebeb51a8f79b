/*
 * Click handler for the buy button of a MoreComponent: it hides the helper panel, passes the paper
 * book's buy action to the controller and records the click for analytics.
 */
package diyi.book.componnet;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class BuyButtonListener implements View.OnClickListener {
    public final MoreComponent component;
    public BuyButtonListener(MoreComponent component) {
        this.component = component;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        component.bookHelper.hidePanel();
        // Relies on magicInfo and its paperBook already being set by onRequestBookMagicSuccess.
        component.mController.handleAction(MoreComponent.magicInfoOf(component).paperBook.buy_action);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
