/*
 * Gives each activity at most one instance, through lookup and lazy attach on the support
 * FragmentManager. Callers run attachIfAbsent first, because find returns null until the fragment
 * has been added.
 */
package com.jalrorix.commonlib.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Headless fragment, attached to an activity under a fixed tag.
 */
public class ActionExecutorFragment extends AbsFragment {

    /**
     * Shared by find and attachIfAbsent; both must see the same value for the lookup to match the
     * added fragment.
     */
    public static String FRAGMENT_TAG = "Executor";

    @Override
    public final View createView() {
        // A bare View satisfies createView, as there is nothing to display.
        return new View(getContext());
    }

    @Override
    public final void onPageStop() {
    }

    public static ActionExecutorFragment find(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        return (ActionExecutorFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
    }

    public static void attachIfAbsent(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            ActionExecutorFragment fragment = new ActionExecutorFragment();
            // commit() throws IllegalStateException if the activity has already saved its state.
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
            // Runs the add at once, so find returns the new fragment right after this call instead
            // of after the next main-loop pass.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final void initData() {
    }
}
