package app.listener;

/**
 * 取能量数据的调用方标记：传了它，取到的数据不写回能量组件。
 */
public interface EnergyInfoCallback {
}
