/*
 * Binds the dy_follow_result_item_layout view tree: inflate creates it, and bind resolves each
 * required child by id, casts the root and hands everything to the private constructor. Every
 * lookup sets the id first, so a missing view stops the chain and is reported by its resource name
 * in a NullPointerException. The three score labels, their three description labels, three star
 * images, a recycler inside a FrameLayout and an index label are exposed as final public fields. A
 * returned instance therefore has no null fields, and it never changes after construction.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.MaxHeightRecyclerView;

import diyi.book.R;

/**
 * Holds the root and fourteen id'd views of dy_follow_result_item_layout. Its recycler type comes
 * from com.brirafen.view.view, not the commonlib class used by the other result bindings, so those
 * fields are different types.
 */
public final class DyFollowResultItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accuracy;

    @NonNull
    public final TextView accuracyDesc;

    @NonNull
    public final ImageView centerStar;

    @NonNull
    public final TextView fluency;

    @NonNull
    public final TextView fluencyDesc;

    @NonNull
    public final MaxHeightRecyclerView followResultRecycleView;

    @NonNull
    public final TextView integrity;

    @NonNull
    public final TextView integrityDesc;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ImageView leftStar;

    /**
     * Looked up as a FrameLayout on its own id, separately from the recycler, so both ids must be
     * present even though the names suggest nesting.
     */
    @NonNull
    public final FrameLayout recyclerViewParent;

    @NonNull
    public final ImageView rightStar;

    /**
     * A second ConstraintLayout, distinct from the root, found by R.id.starParent; bind does not
     * check where leftStar, centerStar or rightStar sit relative to it.
     */
    @NonNull
    public final ConstraintLayout starParent;

    @NonNull
    public final TextView tvIndex;

    private DyFollowResultItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accuracy, @NonNull TextView accuracyDesc,
            @NonNull ImageView centerStar, @NonNull TextView fluency, @NonNull TextView fluencyDesc,
            @NonNull MaxHeightRecyclerView followResultRecycleView, @NonNull TextView integrity,
            @NonNull TextView integrityDesc, @NonNull ImageView ivRecord, @NonNull ImageView leftStar,
            @NonNull FrameLayout recyclerViewParent, @NonNull ImageView rightStar,
            @NonNull ConstraintLayout starParent, @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.accuracy = accuracy;
        this.accuracyDesc = accuracyDesc;
        this.centerStar = centerStar;
        this.fluency = fluency;
        this.fluencyDesc = fluencyDesc;
        this.followResultRecycleView = followResultRecycleView;
        this.integrity = integrity;
        this.integrityDesc = integrityDesc;
        this.ivRecord = ivRecord;
        this.leftStar = leftStar;
        this.recyclerViewParent = recyclerViewParent;
        this.rightStar = rightStar;
        this.starParent = starParent;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyFollowResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root comes back detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyFollowResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so inflate returns the layout's root, not the parent; the flag
        // is applied afterwards with addView.
        View root = inflater.inflate(R.layout.dy_follow_result_item_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyFollowResultItemLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the first missing
        // view for the error message.
        int id;
        missingId: {
            id = R.id.accuracy;
            // findViewById covers rootView and all its descendants; a null here leaves the labeled
            // block at once, so later ids are never checked.
            TextView accuracy = rootView.findViewById(id);
            if (accuracy == null) {
                break missingId;
            }

            id = R.id.accuracyDesc;
            TextView accuracyDesc = rootView.findViewById(id);
            if (accuracyDesc == null) {
                break missingId;
            }

            id = R.id.centerStar;
            ImageView centerStar = rootView.findViewById(id);
            if (centerStar == null) {
                break missingId;
            }

            id = R.id.fluency;
            TextView fluency = rootView.findViewById(id);
            if (fluency == null) {
                break missingId;
            }

            id = R.id.fluencyDesc;
            TextView fluencyDesc = rootView.findViewById(id);
            if (fluencyDesc == null) {
                break missingId;
            }

            id = R.id.followResultRecycleView;
            // The view under this id must be the com.brirafen.view.view MaxHeightRecyclerView or a
            // subclass. Otherwise this assignment throws ClassCastException.
            MaxHeightRecyclerView followResultRecycleView = rootView.findViewById(id);
            if (followResultRecycleView == null) {
                break missingId;
            }

            id = R.id.integrity;
            TextView integrity = rootView.findViewById(id);
            if (integrity == null) {
                break missingId;
            }

            id = R.id.integrityDesc;
            TextView integrityDesc = rootView.findViewById(id);
            if (integrityDesc == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            ImageView ivRecord = rootView.findViewById(id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.leftStar;
            ImageView leftStar = rootView.findViewById(id);
            if (leftStar == null) {
                break missingId;
            }

            // Checked as a FrameLayout; a view of another type under this id throws
            // ClassCastException instead of the missing-view error.
            id = R.id.recyclerViewParent;
            FrameLayout recyclerViewParent = rootView.findViewById(id);
            if (recyclerViewParent == null) {
                break missingId;
            }

            id = R.id.rightStar;
            ImageView rightStar = rootView.findViewById(id);
            if (rightStar == null) {
                break missingId;
            }

            // Same rule for ConstraintLayout: if the view is missing, bind reports it by name; if
            // it has the wrong type, ClassCastException is thrown.
            id = R.id.starParent;
            ConstraintLayout starParent = rootView.findViewById(id);
            if (starParent == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = rootView.findViewById(id);
            if (tvIndex == null) {
                break missingId;
            }

            // Only reached after all fourteen lookups succeed; the cast to ConstraintLayout still
            // throws if the layout's root is another type.
            return new DyFollowResultItemLayoutBinding((ConstraintLayout) rootView, accuracy,
                    accuracyDesc, centerStar, fluency, fluencyDesc, followResultRecycleView,
                    integrity, integrityDesc, ivRecord, leftStar, recyclerViewParent, rightStar,
                    starParent, tvIndex);
        }
        // Example: if leftStar is absent, the nine lookups before it pass, id holds R.id.leftStar,
        // and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
