/*
 * Binds the recite_read_evaluation layout to typed fields for its required views: a countdown
 * TextView, two AppCompatImageView instances, a WaveRecordingView, two LottieAnimationView
 * instances and two Guideline instances. inflate creates the tree and passes its root to bind.
 * bind resolves ids in a fixed order and throws with the resource name of the first id that finds
 * no view. The root ConstraintLayout is exposed twice, through getRoot() and through the root
 * field, and both point to the same object.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrorix.commonlib.view.WaveRecordingView;

import diyi.book.R;

public final class ReciteReadEvaluationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countDownView;

    @NonNull
    public final AppCompatImageView followReadEvaluationBottomIvTitle;

    @NonNull
    public final WaveRecordingView followReadEvaluationRecording;

    @NonNull
    public final AppCompatImageView followReadIvEvaluationProgress;

    @NonNull
    public final LottieAnimationView followReadLottieView;

    @NonNull
    public final LottieAnimationView followReadLottieViewRight;

    /**
     * Same object as rootView: bind sets it by casting the root, not by an id lookup, so it can
     * never be missing.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Guideline is a View, so it is located by findViewById like the other children, and its
     * absence also fails binding.
     */
    @NonNull
    public final Guideline tabGuide1;

    @NonNull
    public final Guideline tabGuide2;

    /**
     * Receives the root twice, as rootView and as root, because bind passes the same cast view for
     * both.
     */
    private ReciteReadEvaluationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countDownView,
            @NonNull AppCompatImageView followReadEvaluationBottomIvTitle,
            @NonNull WaveRecordingView followReadEvaluationRecording,
            @NonNull AppCompatImageView followReadIvEvaluationProgress,
            @NonNull LottieAnimationView followReadLottieView,
            @NonNull LottieAnimationView followReadLottieViewRight,
            @NonNull ConstraintLayout root, @NonNull Guideline tabGuide1,
            @NonNull Guideline tabGuide2) {
        this.rootView = rootView;
        this.countDownView = countDownView;
        this.followReadEvaluationBottomIvTitle = followReadEvaluationBottomIvTitle;
        this.followReadEvaluationRecording = followReadEvaluationRecording;
        this.followReadIvEvaluationProgress = followReadIvEvaluationProgress;
        this.followReadLottieView = followReadLottieView;
        this.followReadLottieViewRight = followReadLottieViewRight;
        this.root = root;
        this.tabGuide1 = tabGuide1;
        this.tabGuide2 = tabGuide2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root is neither attached nor given LayoutParams from a container; the
     * caller attaches getRoot() itself.
     */
    @NonNull
    public static ReciteReadEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReciteReadEvaluationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root is returned rather than parent; bind casts
        // that root to ConstraintLayout.
        View root = inflater.inflate(R.layout.recite_read_evaluation, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent; with null and attachToParent true, addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReciteReadEvaluationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported after the block.
        int id;
        // Lookups follow field order; the first null breaks out with id still set to that view's
        // id, and no later id is checked.
        missingId: {
            id = R.id.countDownView;
            TextView countDownView = rootView.findViewById(id);
            if (countDownView == null) {
                break missingId;
            }

            id = R.id.follow_read_evaluation_bottom_iv_title;
            AppCompatImageView followReadEvaluationBottomIvTitle = rootView.findViewById(id);
            if (followReadEvaluationBottomIvTitle == null) {
                break missingId;
            }

            id = R.id.follow_read_evaluation_recording;
            WaveRecordingView followReadEvaluationRecording = rootView.findViewById(id);
            if (followReadEvaluationRecording == null) {
                break missingId;
            }

            id = R.id.follow_read_iv_evaluation_progress;
            AppCompatImageView followReadIvEvaluationProgress = rootView.findViewById(id);
            if (followReadIvEvaluationProgress == null) {
                break missingId;
            }

            id = R.id.follow_read_lottie_view;
            LottieAnimationView followReadLottieView = rootView.findViewById(id);
            if (followReadLottieView == null) {
                break missingId;
            }

            id = R.id.follow_read_lottie_view_right;
            LottieAnimationView followReadLottieViewRight = rootView.findViewById(id);
            if (followReadLottieViewRight == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before the guideline ids are looked up.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tab_guide_1;
            Guideline tabGuide1 = rootView.findViewById(id);
            if (tabGuide1 == null) {
                break missingId;
            }

            id = R.id.tab_guide_2;
            Guideline tabGuide2 = rootView.findViewById(id);
            if (tabGuide2 == null) {
                break missingId;
            }

            // The cast root is passed for both rootView and root, so getRoot() and the root field
            // return the same view.
            return new ReciteReadEvaluationBinding((ConstraintLayout) rootView, countDownView,
                    followReadEvaluationBottomIvTitle, followReadEvaluationRecording,
                    followReadIvEvaluationProgress, followReadLottieView,
                    followReadLottieViewRight, root, tabGuide1, tabGuide2);
        }
        // getResourceName maps the failing numeric id to a package:id/entry name, for example for
        // tab_guide_2 if that guideline is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
