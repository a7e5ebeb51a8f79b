// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by any registry):
// asks the system for runtime permissions through a headless fragment and emits, for each
// permission, whether it was granted.
package extra.com.tbruyelle.rxpermissions2.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for permissions one at a time through one shared headless fragment, and request emits a
 * value per permission, unlike RxPermissions, whose request emits a single value, true only when
 * every permission was granted.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromArray(permissions).concatMap(this::requestOne);
    }

    private Observable<Boolean> requestOne(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true);
        }
        RequestFragment fragment = fragment();
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.subjects.put(permission, subject);
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
        return subject;
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Receives the system's answer and hands it to the waiting request. */
    public static class RequestFragment extends Fragment {
        final Map<String, PublishSubject<Boolean>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Boolean> subject = subjects.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(grantResults[i] == PackageManager.PERMISSION_GRANTED);
                    subject.onComplete();
                }
            }
        }
    }
}
