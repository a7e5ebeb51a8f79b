/*
 * LinearLayoutManager that, when registered as a child attach listener, caches each child's height
 * the first time it lays out after attaching. Attaching adds a per-position global layout listener
 * that removes itself on its first callback and stores the view's height; detaching first removes
 * it instead, so listenersByPosition holds only positions still waiting. Exceptions from the
 * superclass layout pass are caught and printed rather than thrown.
 */
package com.jalrorix.tools;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the measured height of each attached child, keyed by its adapter position.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    public boolean debugEnabled = false;
    /**
     * Once a position has a height it is never re-measured or cleared here, so later size changes
     * at that position are not picked up.
     */
    public Map<Integer, Integer> heightsByPosition = new HashMap<>();
    public Map<Integer, ViewTreeObserver.OnGlobalLayoutListener> listenersByPosition = new HashMap<>();

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        final int position = getPosition(view);
        if (heightsByPosition.containsKey(position)) {
            return;
        }

        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing through the map both unregisters this listener and drops its pending
                // entry; the position is the one captured when the view attached.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(listenersByPosition.remove(position));
                heightsByPosition.put(position, view.getHeight());
                if (debugEnabled) {
                    Logger2.log(null, 2, "-----" + position + "----height=" + view.getHeight());
                }
            }
        };
        listenersByPosition.put(position, listener);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        final int position = getPosition(view);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listenersByPosition.remove(position));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
    }

    protected OffsetLinearLayoutManager() {
        super(null);
    }
}
