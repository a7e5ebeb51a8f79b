/*
 * Contract for tying cleanup work to a LifecycleOwner: init takes the owner, and the other methods
 * register RxJava disposables, dialogs, Destroyable objects and a no-argument destroy listener.
 */
package com.evvitec.foundation.arch;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface IDisposableManager {

    void init(@NotNull LifecycleOwner owner);

    void setOnDestroyListener(@NotNull Function0<Unit> listener);

    void addDisposable(@NotNull Disposable d);

    void handleDialog(@NotNull Dialog dialog);

    void addDestroyable(@NotNull Destroyable destroyable);
}
