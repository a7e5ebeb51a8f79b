/*
 * View binding for the error-state layout: a LinearLayout root with an icon and a tips text. bind
 * finds both children by ID and builds the binding only when both are present; a missing child
 * raises NullPointerException with its resource name. Each inflate overload inflates the layout
 * unattached, optionally adds it to the given parent, then binds the root.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;

public final class BaseStatusErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView acivIcon;

    @NonNull
    public final AppCompatTextView actvTips;

    @NonNull
    public static BaseStatusErrorBinding bind(@NonNull View rootView) {
        // The lookup order matters for the message: id is updated before the second lookup, so if
        // only actv_tips is absent, the error names actv_tips rather than aciv_icon.
        int id = R.id.aciv_icon;
        AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
        if (acivIcon != null) {
            id = R.id.actv_tips;
            AppCompatTextView actvTips = ViewBindings.findChildViewById(rootView, id);
            if (actvTips != null) {
                return new BaseStatusErrorBinding((LinearLayout) rootView, acivIcon, actvTips);
            }
        }

        // Only a failed lookup reaches this line; the root cast above runs only after both
        // children were found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseStatusErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BaseStatusErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return this layout's root instead of the parent;
        // attachToParent true with a null parent fails with NullPointerException.
        View root = inflater.inflate(R.layout.base_status_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private BaseStatusErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvTips) {
        this.rootView = rootView;
        this.acivIcon = acivIcon;
        this.actvTips = actvTips;
    }
}
