package com.jalrorix.commonlib.fragment;

import androidx.annotation.NonNull;

import dy.com.scwang.smartrefresh.layout.constant.RefreshState;

import app.support.Logger2;

import refreshapi.RefreshContainer;
import refreshapi.RefreshHeaderView;

import refreshevents.RefreshEventAdapter;

/**
 * Forwards pull-to-refresh events from the refresh container to an AbsFragment.
 */
public final class RefreshListener extends RefreshEventAdapter {
    public final AbsFragment fragment;

    public RefreshListener(AbsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(@NonNull RefreshContainer refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // State changes are only logged.
        Logger2.log(null, 2, "onStateChanged: " + oldState + " -> " + newState);
    }

    @Override
    public final void onHeaderMoving(RefreshHeaderView header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        if (fragment.headerMoveListeners != null && fragment.headerMoveListeners.size() > 0) {
            for (AbsFragment.HeaderMoveListener listener : fragment.headerMoveListeners) {
            }
        }
    }

    @Override
    public final void onLoadMore(@NonNull RefreshContainer refreshLayout) {
    }

    @Override
    public final void onRefresh(@NonNull RefreshContainer refreshLayout) {
        // Pulling down reloads the fragment's content.
        fragment.reload(false);
    }
}
