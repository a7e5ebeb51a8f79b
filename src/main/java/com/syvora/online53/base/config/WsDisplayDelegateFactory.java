/*
 * Creates a new WsDisplayDelegate on each invoke, so no two callers share one loading dialog.
 */
package com.syvora.online53.base.config;

import com.evvitec.foundation.arch.IDisplayDelegate;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

final class WsDisplayDelegateFactory implements Function0<IDisplayDelegate> {

    @NotNull
    @Override
    public IDisplayDelegate invoke() {
        return new WsDisplayDelegate();
    }
}
