/*
 * View binding for the loading dialog layout: a FrameLayout root with an AVLoadingIndicatorView
 * and a message TextView. bind finds the indicator and the message by ID, and the root itself
 * serves as both rootView and layoutLoading. A missing child throws NullPointerException naming
 * its resource; the inflate overloads inflate detached, optionally add to a parent, then bind.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;
import com.evvitec.foundation.widget.avloading.AVLoadingIndicatorView;

public final class DLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public static DLoadingDialogBinding bind(@NonNull View rootView) {
        // id follows the current lookup so the error names the first missing view; if avi is found
        // but tvMessage is not, id is tvMessage when the throw is reached.
        int id = R.id.avi;
        AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
        if (avi != null) {
            // The root is cast only after avi is found, so a missing avi reports its ID before any
            // cast is tried; a root that is not a FrameLayout throws ClassCastException.
            FrameLayout flRoot = (FrameLayout) rootView;
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage != null) {
                // flRoot is passed twice because the loading container is the root view, not a
                // separate child.
                return new DLoadingDialogBinding(flRoot, avi, flRoot, tvMessage);
            }
        }

        // Reached only after a null lookup; the resource name in the message identifies which of
        // the two views the layout lacks.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root rather than the parent; with
        // attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.d_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private DLoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull AVLoadingIndicatorView avi, @NonNull FrameLayout layoutLoading, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.avi = avi;
        this.layoutLoading = layoutLoading;
        this.tvMessage = tvMessage;
    }
}
