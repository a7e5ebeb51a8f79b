/*
 * Observer that forwards each emitted Long to a listener as onTick and the stream's completion as
 * onFinish. onSubscribe writes its Disposable into the controller's shared timerSubscription, so
 * the controller's cancel() stops this stream too.
 */
package com.jalrorix.tools;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CountdownObserver implements Observer {
    public final CountdownController controller;
    public final CountdownController.CountdownListener listener;

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onFinish();
        }

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        controller.timerSubscription = d;
    }

    @Override
    public void onNext(@NonNull Object value) {
        Long millis = (Long) value;
        // Ticks are dropped once the controller's subscription is disposed; errors reach onError
        // and are ignored.
        if (listener != null && !controller.timerSubscription.isDisposed()) {
            listener.onTick(millis);
        }

    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    public CountdownObserver(CountdownController controller, CountdownController.CountdownListener listener) {
        this.controller = controller;
        this.listener = listener;
    }
}
