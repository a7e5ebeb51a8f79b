/*
 * Holds one shared StatePageConfig built from the common loading, empty and error page layouts,
 * with null as the fourth argument. The getter returns that same instance on every call.
 */
package com.evvitec.foundation.config;

import com.evvitec.foundation.R;
import com.evvitec.foundation.arch.state.StatePageConfig;

import org.jetbrains.annotations.NotNull;

public final class DefalutStatePageConfigKt {
    @NotNull
    private static final StatePageConfig globalStateConfig = new StatePageConfig(R.layout.l_common_page_loading,
            R.layout.l_common_page_empty,
            R.layout.l_common_page_error,
            null);

    @NotNull
    public static final StatePageConfig getGlobalStateConfig() {
        return globalStateConfig;
    }
}
