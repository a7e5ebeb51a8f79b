package jalrorix.sdk;

/**
 * 打印回调，由接入方注册（DySdkManager.registerPrintHandler）。
 */
public interface PrintListener {
}
