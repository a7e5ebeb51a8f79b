/*
 * Binds the score item layout of a dialog, two text views under a ConstraintLayout root, to final
 * fields. Both inflate overloads create the tree and call bind. bind finds tv_question_index, then
 * tv_question_score, and builds the holder only if both are present.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogScoreItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvQuestionIndex;

    @NonNull
    public final TextView tvQuestionScore;

    private DialogScoreItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvQuestionIndex, @NonNull TextView tvQuestionScore) {
        this.rootView = rootView;
        this.tvQuestionIndex = tvQuestionIndex;
        this.tvQuestionScore = tvQuestionScore;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attaching off, so placing getRoot in a container is left to the
     * caller.
     */
    @NonNull
    public static DialogScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_score_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If tv_question_index is found but tv_question_score is not, id already holds
     * R.id.tv_question_score when the labeled block is left, so that is the name in the exception.
     * If both are absent, tv_question_index is reported because it is checked first.
     */
    @NonNull
    public static DialogScoreItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_question_index;
            TextView tvQuestionIndex = (TextView) rootView.findViewById(id);
            if (tvQuestionIndex == null) {
                break missingId;
            }

            id = R.id.tv_question_score;
            TextView tvQuestionScore = (TextView) rootView.findViewById(id);
            if (tvQuestionScore == null) {
                break missingId;
            }

            return new DialogScoreItemBinding((ConstraintLayout) rootView, tvQuestionIndex,
                    tvQuestionScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
