/*
 * Holds the loading dialog's root ConstraintLayout and its single iv_loading image. Both inflate
 * overloads build the view tree, and bind checks that the image exists before wrapping the root.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class BaseLoadingDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    private BaseLoadingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLoading) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the layout's own root is returned. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.base_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLoadingDialogBinding bind(@NonNull View rootView) {
        // The only required child. If it is absent, the exception gives its resource name rather
        // than the bare number.
        int id = R.id.iv_loading;
        ImageView ivLoading = rootView.findViewById(id);
        if (ivLoading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new BaseLoadingDialogBinding((ConstraintLayout) rootView, ivLoading);
    }
}
