/*
 * Binds the views of the dy_recite_read_evaluation layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and then call bind; a
 * caller can also pass an already inflated view straight to bind. bind looks up each required ID
 * under the given root in a fixed order. It builds the object only when every lookup succeeds, and
 * otherwise throws with the first missing ID. The instance holds no state beyond these references,
 * which are set once at construction.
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

import diyi.book.R;
import diyi.book.views.DyWaveRecordingView;

public final class DyReciteReadEvaluationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public root field, because bind passes the
   * cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDownView;

  @NonNull
  public final AppCompatImageView followReadEvaluationBottomIvTitle;

  /**
   * Typed as the app's own DyWaveRecordingView, so the layout must declare that class (or a
   * subclass) under this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DyWaveRecordingView followReadEvaluationRecording;

  @NonNull
  public final AppCompatImageView followReadIvEvaluationProgress;

  @NonNull
  public final LottieAnimationView followReadLottieView;

  @NonNull
  public final LottieAnimationView followReadLottieViewRight;

  /**
   * Not found by ID: bind fills it with the cast root view itself, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Guidelines are looked up like any other child, so both must carry IDs in the layout or bind
   * fails.
   */
  @NonNull
  public final Guideline tabGuide1;

  @NonNull
  public final Guideline tabGuide2;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private DyReciteReadEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDownView, @NonNull AppCompatImageView followReadEvaluationBottomIvTitle,
      @NonNull DyWaveRecordingView followReadEvaluationRecording,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyReciteReadEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyReciteReadEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. Attaching is done by hand below, so the view handed to bind is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dy_recite_read_evaluation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyReciteReadEvaluationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // A break leaves this block with id still holding the ID that failed. The block never ends
    // normally, because its last statement returns.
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
      DyWaveRecordingView followReadEvaluationRecording = rootView.findViewById(id);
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

      // This cast sits after the first six lookups. A root that is not a ConstraintLayout, with
      // all six views present, throws ClassCastException here; if one of those six views is
      // missing, the NullPointerException is thrown first.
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

      return new DyReciteReadEvaluationBinding((ConstraintLayout) rootView, countDownView,
          followReadEvaluationBottomIvTitle, followReadEvaluationRecording,
          followReadIvEvaluationProgress, followReadLottieView, followReadLottieViewRight, root,
          tabGuide1, tabGuide2);
    }
    // getResourceName turns the int ID into a package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
