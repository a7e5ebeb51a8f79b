/*
 * Schedules a single delayed callback with an RxJava timer, observed on the Android main thread,
 * and reports it to the listener as onFinish. The timer's Disposable is kept in timerSubscription
 * so cancel() can stop a pending countdown, and the emission guard skips the listener once it is
 * disposed.
 */
package com.jalrorix.tools;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class CountdownController {
    /**
     * Holds only the latest subscription: starting another countdown overwrites it, so cancel()
     * then stops just the newest timer.
     */
    public Disposable timerSubscription;

    public final void startCountdown(final long millis, final CountdownListener listener) {
        Observable.timer(millis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                timerSubscription = d;
            }

            @Override
            public void onNext(@NonNull Object o) {
                if (listener != null && !timerSubscription.isDisposed()) {
                    listener.onFinish();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                cancel();
            }

            @Override
            public void onComplete() {
                cancel();
            }
        });
    }

    public final void cancel() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    public interface CountdownListener {
        void onTick(Long millis);

        void onFinish();
    }

}
