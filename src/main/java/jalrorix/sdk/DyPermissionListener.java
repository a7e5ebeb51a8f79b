package jalrorix.sdk;

/**
 * 权限申请回调，由接入方注册（DySdkManager.registerDyPermissionListener）。
 */
public interface DyPermissionListener {
}
