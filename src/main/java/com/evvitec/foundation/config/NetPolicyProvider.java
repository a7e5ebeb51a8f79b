/*
 * Single-method source of the non-null INetPolicy network policy object.
 */
package com.evvitec.foundation.config;

import org.jetbrains.annotations.NotNull;

public interface NetPolicyProvider {
    @NotNull
    INetPolicy getNetPolicy();
}
