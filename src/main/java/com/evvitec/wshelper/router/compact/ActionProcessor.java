package com.evvitec.wshelper.router.compact;

import com.sankuai.waimai.router.core.f_2;
import com.sankuai.waimai.router.core.i_2;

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
    void handleAction(@NotNull i_2 request, @NotNull f_2 callback);
}
