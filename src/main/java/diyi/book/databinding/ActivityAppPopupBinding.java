/*
 * Holds typed references to the views of the activity_app_popup layout, whose root is a
 * ConstraintLayout, so callers use fields instead of searching the tree. Both inflate overloads
 * inflate the layout, attach it only when asked, and pass the root to bind. bind looks up each
 * required child by id and builds the binding, or throws naming the first child it could not find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ActivityAppPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout appPopFrame;

    @NonNull
    public final View viewDismiss;

    private ActivityAppPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout appPopFrame, @NonNull View viewDismiss) {
        this.rootView = rootView;
        this.appPopFrame = appPopFrame;
        this.viewDismiss = viewDismiss;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not applied and
        // the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than the parent, which bind
        // needs; adding the view by hand afterwards gives the same attachment. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_app_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppPopupBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            id = R.id.app_pop_frame;
            FrameLayout appPopFrame = rootView.findViewById(id);
            if (appPopFrame == null) {
                break missingId;
            }

            id = R.id.view_dismiss;
            View viewDismiss = rootView.findViewById(id);
            if (viewDismiss == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityAppPopupBinding((ConstraintLayout) rootView, appPopFrame,
                    viewDismiss);
        }
        // getResourceName turns the failing numeric id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
