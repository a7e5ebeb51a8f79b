/*
 * Base activity that initialises BookCacheManager with the application context when needed,
 * records in startTime when it was created, and disposes the subclass-held disposable on destroy.
 */
package jalrorix.booksdk;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalrorix.commonlib.activity.AbsFunctionActivity;
import com.jalrorix.commonlib.event.PaySuccessEvent;

import io.reactivex.disposables.Disposable;

import jalrorix.booksdk.sdk.BookCacheManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsRootActivity extends AbsFunctionActivity {
    public long startTime;
    public Disposable disposable;

    /**
     * Empty hook that subclasses override to react to payment events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaySuccessEvent paySuccessEvent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null appDir is the sign that initialisation has not happened, so init is skipped once
        // it is set.
        if (BookCacheManager.getInstance().appDir == null) {
            BookCacheManager.getInstance().init(getApplicationContext());
        }
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
