/*
 * Supplies a network policy named "release" whose API base URL and web host both come from
 * currentEnvRootUrl().
 */
package com.syvora.online53.base.config;

import com.evvitec.foundation.config.INetPolicy;
import com.evvitec.foundation.config.NetPolicyProvider;

import org.jetbrains.annotations.NotNull;

final class WsNetPolicyProvider implements NetPolicyProvider {

    @NotNull
    @Override
    public INetPolicy getNetPolicy() {
        return new INetPolicy() {
            @Override
            public String getApiBaseUrl() {
                // Read on every call rather than cached, so a changed environment shows up on the
                // next lookup.
                return EnvironmentConfigKt.currentEnvRootUrl();
            }

            @Override
            public String getPolicyName() {
                return "release";
            }

            @Override
            public String getWebHostUrl() {
                return EnvironmentConfigKt.currentEnvRootUrl();
            }
        };
    }
}
