/*
 * View binding for the fragment container layout, whose root view is itself the FrameLayout
 * container. bind casts the root and stores it as both rootView and flContainer. The inflate
 * overloads inflate the layout detached, add it to the parent if asked, then bind it.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvitec.foundation.R;

public final class AFragmentContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public static AFragmentContainerBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            // The layout has no child lookup: a root that is not a FrameLayout fails here with
            // ClassCastException.
            FrameLayout flContainer = (FrameLayout) view;
            return new AFragmentContainerBinding(flContainer, flContainer);
        }
    }

    private AFragmentContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.a_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
