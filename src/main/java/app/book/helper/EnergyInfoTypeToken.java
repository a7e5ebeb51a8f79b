/*
 * Captures CommonBaseModel<EnergyInfo> as a runtime Type so Gson can parse the energy response
 * into it.
 */
package app.book.helper;

import com.google.gson.reflect.TypeToken;
import com.brirafen.lib_net.model.CommonBaseModel;
import com.jalrorix.commonlib.model.EnergyInfo;

public final class EnergyInfoTypeToken extends TypeToken<CommonBaseModel<EnergyInfo>> {
    private final EnergyInfoObserver observer;

    public EnergyInfoTypeToken(EnergyInfoObserver observer) {
        this.observer = observer;
    }

}
