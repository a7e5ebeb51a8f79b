/*
 * Wraps an observer so it receives one value from a LiveData and then detaches itself.
 */
package com.brirafen.tools.extension;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.Nullable;

public final class ObserveOnceObserver implements Observer<Object> {

    final Observer<Object> observer;

    final LiveData<Object> liveData;

    public ObserveOnceObserver(Observer<Object> observer, LiveData<Object> data) {
        this.observer = observer;
        this.liveData = data;
    }

    /**
     * Removal works only if this wrapper, not the inner observer, was registered on liveData.
     */
    @Override
    public void onChanged(@Nullable Object value) {
        observer.onChanged(value);
        liveData.removeObserver(this);
    }
}
