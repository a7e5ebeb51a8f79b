/*
 * Callbacks from a StatePage: one reports each status change with the previous and new Status, and
 * the other three receive the loading, empty or error view once it is created.
 */
package com.evvitec.foundation.arch.state;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface StatePageCallback {
    void onStatusChange(@NotNull StatePage page, @NotNull Status prev, @NotNull Status now);

    void onLoadingCreated(@NotNull StatePage page, @NotNull View loadingView);

    void onEmptyCreated(@NotNull StatePage page, @NotNull View emptyView);

    void onErrorCreated(@NotNull StatePage page, @NotNull View errorView);
}
