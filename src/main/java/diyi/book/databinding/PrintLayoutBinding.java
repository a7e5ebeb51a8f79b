/*
 * Gives typed access to the three ConstraintLayout children of the print_layout layout. inflate
 * inflates the layout and passes its root to bind, which finds each child by id and builds the
 * binding only when all three exist. A missing child makes bind throw with the resource name of
 * the first absent id, checked in the order bottomView, contentView, noteView.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class PrintLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomView;

    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final ConstraintLayout noteView;

    private PrintLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout contentView,
            @NonNull ConstraintLayout noteView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.contentView = contentView;
        this.noteView = noteView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root is not attached, and no container builds its layout parameters.
     */
    @NonNull
    public static PrintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrintLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than parent; the
        // root is attached by hand below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.print_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrintLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported after the block.
        int id;
        // A failed lookup leaves id on the view that was not found; for example, if only noteView
        // is absent, id is R.id.noteView when control leaves the block.
        missingId: {
            id = R.id.bottomView;
            ConstraintLayout bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.contentView;
            ConstraintLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.noteView;
            ConstraintLayout noteView = rootView.findViewById(id);
            if (noteView == null) {
                break missingId;
            }

            // Requires the layout root itself to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new PrintLayoutBinding((ConstraintLayout) rootView, bottomView, contentView,
                    noteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
