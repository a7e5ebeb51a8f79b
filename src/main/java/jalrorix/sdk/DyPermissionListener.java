/*
 * The host gets the activity and the permission string and must call callback.action with the
 * outcome.
 */
package jalrorix.sdk;

import android.app.Activity;

/**
 * 权限申请回调，由接入方注册（DySdkManager.registerDyPermissionListener）：接入方自行申请权限，
 * 把结果交给 callback。
 */
public interface DyPermissionListener {
    void requestPermission(Activity activity, DyPermissionGrantedCallback callback, String permission);
}
