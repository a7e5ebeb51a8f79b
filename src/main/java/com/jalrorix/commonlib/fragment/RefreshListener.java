/*
 * Links a SmartRefreshLayout's callbacks to an AbsFragment. A pull-to-refresh calls
 * fragment.reload(false), and each refresh-state transition is logged through Logger2. Load-more
 * does nothing here, and any callbacks not overridden keep SimpleMultiListener's behaviour.
 */
package com.jalrorix.commonlib.fragment;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import app.support.Logger2;

public final class RefreshListener extends SimpleMultiListener {
    public final AbsFragment fragment;

    public RefreshListener(AbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Writes one line per transition in the form "old -> new", e.g. "onStateChanged: None ->
        // PullDownToRefresh".
        Logger2.log(null, 2, "onStateChanged: " + oldState + " -> " + newState);
    }

    @Override
    public final void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        if (fragment.headerMoveListeners != null && fragment.headerMoveListeners.size() > 0) {
            for (AbsFragment.HeaderMoveListener listener : fragment.headerMoveListeners) {
            }
        }
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each completed pull-down reloads the fragment's content with the flag set to false.
        fragment.reload(false);
    }
}
