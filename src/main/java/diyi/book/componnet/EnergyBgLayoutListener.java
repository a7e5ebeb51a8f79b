/*
 * Passes the energy top image's laid-out height to the controller as the title height, waiting
 * through layout passes until the height is non-zero and then removing itself so the height is
 * reported once.
 */
package diyi.book.componnet;

import android.view.ViewTreeObserver;

import com.brirafen.tools.utils.Logger;

public final class EnergyBgLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final EnergyAbstractComponent component;

    public EnergyBgLayoutListener(EnergyAbstractComponent component) {
        this.component = component;
    }

    @Override
    public final void onGlobalLayout() {
        int height = component.topScrollImage.getHeight();
        if (height != 0) {
            Logger.d("EnergyAbstractComponent","energy bg height:" + height );
            component.mController.setTitleHeight(component.topScrollImage.getHeight());

            component.topScrollImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

}
