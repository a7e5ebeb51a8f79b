/*
 * View binding for the empty-state layout, a LinearLayout root holding an icon and a tips text.
 * bind looks up both children by ID and returns a binding only if both exist, otherwise it throws
 * naming the first missing view. The inflate overloads inflate the layout detached, add it to a
 * parent when attachToParent is true, then pass the root to bind.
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

public final class BaseStatusEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView acivIcon;

    @NonNull
    public final AppCompatTextView actvTips;

    @NonNull
    public static BaseStatusEmptyBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the error can name it; e.g. if aciv_icon is
        // found but actv_tips is not, id is actv_tips at the throw.
        int id = R.id.aciv_icon;
        AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
        if (acivIcon != null) {
            id = R.id.actv_tips;
            AppCompatTextView actvTips = ViewBindings.findChildViewById(rootView, id);
            if (actvTips != null) {
                return new BaseStatusEmptyBinding((LinearLayout) rootView, acivIcon, actvTips);
            }
        }

        // Reached only when a lookup returned null; the message carries that ID's resource name,
        // so layout edits that drop a view fail loudly here.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BaseStatusEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root, not the parent; adding it by
        // hand afterwards keeps bind working on the inflated view, and attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.base_status_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private BaseStatusEmptyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvTips) {
        this.rootView = rootView;
        this.acivIcon = acivIcon;
        this.actvTips = actvTips;
    }
}
