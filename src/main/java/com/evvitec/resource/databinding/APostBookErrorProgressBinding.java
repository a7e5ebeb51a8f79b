/*
 * Holds typed references to the views of the a_post_book_error_progress layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each of the four
 * required children by id. It builds the holder only when all four are found, and otherwise throws
 * with the name of the first missing id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;

public final class APostBookErrorProgressBinding implements ViewBinding {
    /**
     * Kept private, so callers reach it only through getRoot, which returns the same instance that
     * bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WsEmptyView emptyView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srLayout;

    @NonNull
    public final WsTopToolBar title;

    private APostBookErrorProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull WsEmptyView emptyView, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout srLayout, @NonNull WsTopToolBar title) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rv = rv;
        this.srLayout = srLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static APostBookErrorProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static APostBookErrorProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attachToParent is true. The inflater can still
        // take layout parameters from parent, but it returns the layout root itself rather than
        // parent, so bind always gets the root. Attaching is done separately below.
        View root = inflater.inflate(R.layout.a_post_book_error_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static APostBookErrorProgressBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of the labelled block it still holds
        // the id whose view was not found. If emptyView and rv are both absent, only
        // R.id.emptyView is reported.
        int id;
        missingId: {
            id = R.id.emptyView;
            WsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srLayout;
            SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.title;
            WsTopToolBar title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new APostBookErrorProgressBinding((ConstraintLayout) rootView, emptyView, rv,
                    srLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
