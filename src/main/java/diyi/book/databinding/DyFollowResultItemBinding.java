/*
 * Wraps the dy_follow_result_item layout: either overload of inflate creates the view tree, and
 * bind collects fourteen child views by id under its root ConstraintLayout. bind runs the lookups
 * in declaration order and stops at the first missing id, which it reports by resource name in a
 * NullPointerException. No holder is built unless every view is found, so every public field of a
 * returned instance is non-null.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.MaxHeightRecyclerView;

import diyi.book.R;

public final class DyFollowResultItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final ConstraintLayout clResult;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final LinearLayout llTopLayout;

    /**
     * Found under R.id.recite_result_rv, the same id DyFollowResultBinding uses, but each binding
     * searches only its own tree.
     */
    @NonNull
    public final MaxHeightRecyclerView reciteResultRv;

    @NonNull
    public final TextView tvAccurate;

    @NonNull
    public final TextView tvAccurateTip;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvCompleteTip;

    @NonNull
    public final TextView tvEmptyContent;

    @NonNull
    public final TextView tvEmptySign;

    @NonNull
    public final TextView tvFluency;

    @NonNull
    public final TextView tvFluencyTip;

    /**
     * Declared as ImageView, so the view under R.id.tvScore must be an ImageView or a subclass;
     * any other type makes the lookup in bind throw ClassCastException.
     */
    @NonNull
    public final ImageView tvScore;

    private DyFollowResultItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clResult,
            @NonNull ImageView ivRecord, @NonNull LinearLayout llTopLayout,
            @NonNull MaxHeightRecyclerView reciteResultRv, @NonNull TextView tvAccurate,
            @NonNull TextView tvAccurateTip, @NonNull TextView tvComplete,
            @NonNull TextView tvCompleteTip, @NonNull TextView tvEmptyContent,
            @NonNull TextView tvEmptySign, @NonNull TextView tvFluency, @NonNull TextView tvFluencyTip,
            @NonNull ImageView tvScore) {
        this.rootView = rootView;
        this.clEmpty = clEmpty;
        this.clResult = clResult;
        this.ivRecord = ivRecord;
        this.llTopLayout = llTopLayout;
        this.reciteResultRv = reciteResultRv;
        this.tvAccurate = tvAccurate;
        this.tvAccurateTip = tvAccurateTip;
        this.tvComplete = tvComplete;
        this.tvCompleteTip = tvCompleteTip;
        this.tvEmptyContent = tvEmptyContent;
        this.tvEmptySign = tvEmptySign;
        this.tvFluency = tvFluency;
        this.tvFluencyTip = tvFluencyTip;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyFollowResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyFollowResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the inflated root itself, which bind needs;
        // the parent, if any, only provides layout params.
        View root = inflater.inflate(R.layout.dy_follow_result_item, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyFollowResultItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that on a break it names the first view that was not found.
        int id;
        missingId: {
            id = R.id.clEmpty;
            ConstraintLayout clEmpty = rootView.findViewById(id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.clResult;
            ConstraintLayout clResult = rootView.findViewById(id);
            if (clResult == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            ImageView ivRecord = rootView.findViewById(id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.llTopLayout;
            LinearLayout llTopLayout = rootView.findViewById(id);
            if (llTopLayout == null) {
                break missingId;
            }

            // recite_result_rv is snake_case while the field is reciteResultRv; the id here and
            // the one in the layout must match, or this lookup fails.
            id = R.id.recite_result_rv;
            MaxHeightRecyclerView reciteResultRv = rootView.findViewById(id);
            if (reciteResultRv == null) {
                break missingId;
            }

            id = R.id.tvAccurate;
            TextView tvAccurate = rootView.findViewById(id);
            if (tvAccurate == null) {
                break missingId;
            }

            id = R.id.tvAccurateTip;
            TextView tvAccurateTip = rootView.findViewById(id);
            if (tvAccurateTip == null) {
                break missingId;
            }

            id = R.id.tvComplete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tvCompleteTip;
            TextView tvCompleteTip = rootView.findViewById(id);
            if (tvCompleteTip == null) {
                break missingId;
            }

            // Field tvEmptyContent maps to tv_empty_content, and tvEmptySign below to
            // tv_empty_sign; renaming either the id or the layout entry alone breaks the lookup.
            id = R.id.tv_empty_content;
            TextView tvEmptyContent = rootView.findViewById(id);
            if (tvEmptyContent == null) {
                break missingId;
            }

            id = R.id.tv_empty_sign;
            TextView tvEmptySign = rootView.findViewById(id);
            if (tvEmptySign == null) {
                break missingId;
            }

            id = R.id.tvFluency;
            TextView tvFluency = rootView.findViewById(id);
            if (tvFluency == null) {
                break missingId;
            }

            id = R.id.tvFluencyTip;
            TextView tvFluencyTip = rootView.findViewById(id);
            if (tvFluencyTip == null) {
                break missingId;
            }

            id = R.id.tvScore;
            ImageView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            // The cast assumes the root of dy_follow_result_item is a ConstraintLayout; any other
            // root throws ClassCastException even after every lookup succeeded.
            return new DyFollowResultItemBinding((ConstraintLayout) rootView, clEmpty, clResult,
                    ivRecord, llTopLayout, reciteResultRv, tvAccurate, tvAccurateTip, tvComplete,
                    tvCompleteTip, tvEmptyContent, tvEmptySign, tvFluency, tvFluencyTip, tvScore);
        }
        // Example: if only tvFluency is missing, the twelve earlier lookups pass, id holds
        // R.id.tvFluency, and the exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
