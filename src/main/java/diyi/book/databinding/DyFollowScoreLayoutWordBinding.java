/*
 * Wraps the dy_follow_score_layout_word layout, whose root ConstraintLayout holds a background
 * image and two labels. inflate creates the tree and bind looks up the three children by id,
 * reporting the first missing one in a NullPointerException. The root is exposed twice, through
 * getRoot and through the wordParent field.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyFollowScoreLayoutWordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView scoreBg;

    @NonNull
    public final TextView tvWord;

    @NonNull
    public final TextView tvWordScore;

    /**
     * The same object as getRoot, since bind casts rootView for this field instead of looking up
     * an id.
     */
    @NonNull
    public final ConstraintLayout wordParent;

    private DyFollowScoreLayoutWordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView scoreBg, @NonNull TextView tvWord, @NonNull TextView tvWordScore,
            @NonNull ConstraintLayout wordParent) {
        this.rootView = rootView;
        this.scoreBg = scoreBg;
        this.tvWord = tvWord;
        this.tvWordScore = tvWordScore;
        this.wordParent = wordParent;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyFollowScoreLayoutWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyFollowScoreLayoutWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root that bind casts; a parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dy_follow_score_layout_word, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyFollowScoreLayoutWordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before each lookup so that after a break it names the missing view.
            id = R.id.scoreBg;
            ImageView scoreBg = rootView.findViewById(id);
            if (scoreBg == null) {
                break missingId;
            }

            id = R.id.tvWord;
            TextView tvWord = rootView.findViewById(id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.tvWordScore;
            TextView tvWordScore = rootView.findViewById(id);
            if (tvWordScore == null) {
                break missingId;
            }

            // No lookup is done here, so this step cannot break the block; it throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout wordParent = (ConstraintLayout) rootView;

            // The root appears as both the first and the last argument, so both fields refer to
            // one object.
            return new DyFollowScoreLayoutWordBinding((ConstraintLayout) rootView, scoreBg, tvWord,
                    tvWordScore, wordParent);
        }
        // Only scoreBg, tvWord or tvWordScore can land here, the first one found missing, in that
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
