package com.evvitec.foundation.config;

import com.evvitec.foundation.arch.DisplayDelegate;
import com.evvitec.foundation.arch.IDisplayDelegate;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Kotlin Function0 factory whose invoke builds a new DisplayDelegate on each call, so callers
 * never share a delegate instance.
 */
public final class DefaultDisplayDelegateFactory implements Function0<IDisplayDelegate> {
    @NotNull
    @Override
    public IDisplayDelegate invoke() {
        return new DisplayDelegate();
    }
}
