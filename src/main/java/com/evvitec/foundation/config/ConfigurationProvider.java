/*
 * Single-method source of the non-null GlobalConfig configuration object.
 */
package com.evvitec.foundation.config;

import org.jetbrains.annotations.NotNull;

public interface ConfigurationProvider {
    @NotNull
    GlobalConfig getGlobalConfiguration();
}
