/*
 * Collects the six named children of the a_solve_topic layout, rooted at a LinearLayout, into one
 * immutable holder. Inflation and binding share one path: the inflate overloads produce a root
 * view and pass it to bind. bind resolves ids one after another and either returns the holder or
 * throws for the first id it cannot find.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.resource.R;

public final class ASolveTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton defaultBack;

    @NonNull
    public final LinearLayout defaultTitle;

    @NonNull
    public final WsEmptyView emptyView;

    @NonNull
    public final RecyclerView ordersRv;

    @NonNull
    public final SmartRefreshLayout refreshLy;

    /**
     * Declared as plain View, so the holder promises nothing beyond View methods for it.
     */
    @NonNull
    public final View toSearch;

    private ASolveTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageButton defaultBack,
            @NonNull LinearLayout defaultTitle, @NonNull WsEmptyView emptyView,
            @NonNull RecyclerView ordersRv, @NonNull SmartRefreshLayout refreshLy,
            @NonNull View toSearch) {
        this.rootView = rootView;
        this.defaultBack = defaultBack;
        this.defaultTitle = defaultTitle;
        this.emptyView = emptyView;
        this.ordersRv = ordersRv;
        this.refreshLy = refreshLy;
        this.toSearch = toSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ASolveTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ASolveTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, so the returned View is the layout
        // root that bind needs rather than parent.
        View root = inflater.inflate(R.layout.a_solve_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ASolveTopicBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Every failed check breaks out of the labelled
        // block at once, so at the throw this is the first missing id. For example, it is
        // R.id.defaultBack when nothing under rootView carries that id.
        int id;
        missingId: {
            id = R.id.defaultBack;
            ImageButton defaultBack = ViewBindings.findChildViewById(rootView, id);
            if (defaultBack == null) {
                break missingId;
            }

            id = R.id.default_title;
            LinearLayout defaultTitle = ViewBindings.findChildViewById(rootView, id);
            if (defaultTitle == null) {
                break missingId;
            }

            id = R.id.emptyView;
            WsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ordersRv;
            RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
            if (ordersRv == null) {
                break missingId;
            }

            id = R.id.refreshLy;
            SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
            if (refreshLy == null) {
                break missingId;
            }

            id = R.id.toSearch;
            View toSearch = ViewBindings.findChildViewById(rootView, id);
            if (toSearch == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast to LinearLayout throws
            // a ClassCastException if rootView has another type.
            return new ASolveTopicBinding((LinearLayout) rootView, defaultBack, defaultTitle,
                    emptyView, ordersRv, refreshLy, toSearch);
        }
        // The message carries the resource name rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
