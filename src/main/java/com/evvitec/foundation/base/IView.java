/*
 * View contract exposing two non-null collaborators: a display delegate and a disposable manager
 * used for lifecycle cleanup.
 */
package com.evvitec.foundation.base;

import com.evvitec.foundation.arch.IDisplayDelegate;
import com.evvitec.foundation.arch.IDisposableManager;

import org.jetbrains.annotations.NotNull;

public interface IView {
    @NotNull
    IDisplayDelegate getMDisplayDelegate();

    @NotNull
    IDisposableManager getMDisposableManager();
}
