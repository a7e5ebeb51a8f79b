/*
 * Wraps the easy photos loading dialog layout, whose FrameLayout root is the only view this holder
 * keeps; no child views are looked up.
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

public final class DialogLoadingEasyPhotosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogLoadingEasyPhotosBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading_easy_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no children to find, there is no labeled block. It only checks rootView for null,
     * throwing NullPointerException with the message rootView. A non-null root that is not a
     * FrameLayout fails at the cast with ClassCastException.
     */
    @NonNull
    public static DialogLoadingEasyPhotosBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogLoadingEasyPhotosBinding((FrameLayout) rootView);
    }
}
