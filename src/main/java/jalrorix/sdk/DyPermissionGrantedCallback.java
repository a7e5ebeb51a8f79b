/*
 * Single-method callback the host calls with whether the permission was granted.
 */
package jalrorix.sdk;

/**
 * 权限申请结果
 */
public interface DyPermissionGrantedCallback {
    void action(boolean granted);
}
