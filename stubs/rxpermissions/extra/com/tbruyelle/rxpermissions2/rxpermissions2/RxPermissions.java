// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served; the app imports it
// under a renamed package): request(perms) asks the system for the permissions through the app's
// PermissionHelper and emits whether all were granted.
package extra.com.tbruyelle.rxpermissions2.rxpermissions2;

import android.app.Activity;

import com.jalrorix.tools.PermissionHelper;

import io.reactivex.Observable;

public final class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> PermissionHelper.request(activity, () -> {
            emitter.onNext(true);
            emitter.onComplete();
        }, () -> {
            emitter.onNext(false);
            emitter.onComplete();
        }, permissions));
    }
}
