/*
 * Click handler bound to one quick-enter row. It forwards that row's bean to the adapter's current
 * QuickEnterListener, skipping the call if none is set, and then reports the click to Sensors Data
 * auto-tracking.
 */
package diyi.book.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.bean.QuickEnterBean;

public final class QuickEnterClickListener implements View.OnClickListener {
    public final DyQuickEnterAdapter adapter;
    public final QuickEnterBean bean;

    public QuickEnterClickListener(DyQuickEnterAdapter adapter, QuickEnterBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (DyQuickEnterAdapter.getListener(adapter) != null) {
            DyQuickEnterAdapter.getListener(adapter).onQuickEnter(bean);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
