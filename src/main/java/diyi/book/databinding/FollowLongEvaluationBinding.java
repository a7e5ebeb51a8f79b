/*
 * Holds typed references to the views of the follow_long_evaluation layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the layout without attaching it, add it to a
 * parent only on request, and pass it to bind. bind looks each view up by ID in a fixed order and
 * throws a NullPointerException naming the first ID that is missing. The root is exposed twice,
 * through getRoot and through the root field, and both refer to one object.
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

public final class FollowLongEvaluationBinding implements ViewBinding {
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
   * Same object as rootView; bind fills both from the single cast of the bound view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline tabGuide1;

  @NonNull
  public final Guideline tabGuide2;

  private FollowLongEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDownView,
      @NonNull AppCompatImageView followReadEvaluationBottomIvTitle,
      @NonNull WaveRecordingView followReadEvaluationRecording,
      @NonNull AppCompatImageView followReadIvEvaluationProgress,
      @NonNull LottieAnimationView followReadLottieView,
      @NonNull LottieAnimationView followReadLottieViewRight, @NonNull ConstraintLayout root,
      @NonNull Guideline tabGuide1, @NonNull Guideline tabGuide2) {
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
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowLongEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowLongEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent supplies layout params but nothing is added
    // yet. The result is therefore the layout's own root, which is what bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.follow_long_evaluation, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowLongEvaluationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first absent view, so if several are missing, only the earliest in this
    // order is reported.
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

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first six views are found, and before tab_guide_1 and
      // tab_guide_2 are checked.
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

      // The explicit cast and root refer to the same view, so getRoot and the root field always
      // agree.
      return new FollowLongEvaluationBinding((ConstraintLayout) rootView, countDownView,
          followReadEvaluationBottomIvTitle, followReadEvaluationRecording,
          followReadIvEvaluationProgress, followReadLottieView, followReadLottieViewRight, root,
          tabGuide1, tabGuide2);
    }
    // Reached only by break, with id naming the lookup that failed. For example, if every view
    // except tab_guide_2 is present, seven lookups succeed, the eighth returns null, and
    // tab_guide_2's full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
