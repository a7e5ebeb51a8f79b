/*
 * Shows recommended resources for the resource identified by resId.
 */
package com.evvitec.wshelper.router.service;

import org.jetbrains.annotations.NotNull;

public interface SpecialResService {
    void showRecommendRes(@NotNull String resId);
}
