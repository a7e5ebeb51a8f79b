/*
 * One-method interface whose success call hands over the fetched EnergyInfo.
 */
package app.listener;

import com.jalrorix.commonlib.model.EnergyInfo;

/**
 * 取能量数据的调用方：传了它，取到的数据交给它，不写回能量组件。
 */
public interface EnergyInfoCallback {
    void success(EnergyInfo energyInfo);
}
