package com.evvitec.wshelper.router.compact;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriRequest;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a named action: getActionCode names the action and handleAction runs it.
 */
public interface ActionProcessor {
    @NotNull
    String getActionCode();
    /**
     * Both arguments are non-null. The method returns nothing, so the outcome is reported through
     * callback.
     */
    void handleAction(@NotNull UriRequest request, @NotNull UriCallback callback);
}
