/*
 * Wraps the root of the layout_image_preview_item layout, a FrameLayout with no child views bound
 * by id, so callers reach it through the ViewBinding interface. The inflate overloads build the
 * view and pass it to bind, which only checks for null and casts.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutImagePreviewItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutImagePreviewItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. Calling with attachToParent true
        // and a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_image_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImagePreviewItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        return new LayoutImagePreviewItemBinding((FrameLayout) rootView);
    }
}
