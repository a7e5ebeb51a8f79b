/*
 * Ties the result-dialog layout video_question_result_dialog_view_layout to public final fields.
 * These cover four Lottie animation views, three images, a TextView, nested ConstraintLayouts and
 * two project views, all under one root. inflate builds the tree and passes its root to bind. bind
 * checks twelve IDs in a fixed order and takes dialogRoot from the root itself rather than by
 * lookup. It throws on the first missing ID; otherwise it calls the private constructor with the
 * root and the thirteen field views.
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

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;
import diyi.book.videoQuestion.view.EvaluationScoreView;
import diyi.book.videoQuestion.view.HollowedOutView;

public final class VideoQuestionResultDialogViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView balloonLottie;

  @NonNull
  public final ImageView dialogBg;

  /**
   * This field is not found by ID: bind stores the root here, so dialogRoot and getRoot() are the
   * same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ImageView energyAnimStarIcon;

  @NonNull
  public final TextView energyCount;

  /**
   * energyParent and energyParentParent are separate lookups; bind only checks that both IDs exist
   * somewhere under the root, not how the two are nested.
   */
  @NonNull
  public final ConstraintLayout energyParent;

  @NonNull
  public final ConstraintLayout energyParentParent;

  @NonNull
  public final LottieAnimationView greatLottie;

  @NonNull
  public final ImageView heartStar;

  @NonNull
  public final HollowedOutView hollowedOutView;

  @NonNull
  public final LottieAnimationView leftFlowerLottie;

  @NonNull
  public final LottieAnimationView rightFlowerLottie;

  @NonNull
  public final EvaluationScoreView scoreView;

  private VideoQuestionResultDialogViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView balloonLottie, @NonNull ImageView dialogBg,
      @NonNull ConstraintLayout dialogRoot, @NonNull ImageView energyAnimStarIcon,
      @NonNull TextView energyCount, @NonNull ConstraintLayout energyParent,
      @NonNull ConstraintLayout energyParentParent, @NonNull LottieAnimationView greatLottie,
      @NonNull ImageView heartStar, @NonNull HollowedOutView hollowedOutView,
      @NonNull LottieAnimationView leftFlowerLottie, @NonNull LottieAnimationView rightFlowerLottie,
      @NonNull EvaluationScoreView scoreView) {
    this.rootView = rootView;
    this.balloonLottie = balloonLottie;
    this.dialogBg = dialogBg;
    this.dialogRoot = dialogRoot;
    this.energyAnimStarIcon = energyAnimStarIcon;
    this.energyCount = energyCount;
    this.energyParent = energyParent;
    this.energyParentParent = energyParentParent;
    this.greatLottie = greatLottie;
    this.heartStar = heartStar;
    this.hollowedOutView = hollowedOutView;
    this.leftFlowerLottie = leftFlowerLottie;
    this.rightFlowerLottie = rightFlowerLottie;
    this.scoreView = scoreView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionResultDialogViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionResultDialogViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params for the root. Attaching is done by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_question_result_dialog_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionResultDialogViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, so the message built after the labelled block
    // names the view whose absence broke out of it.
    missingId: {
      id = R.id.balloonLottie;
      // findViewById's generic result is cast to the declared type. A view that has this ID but is
      // of another class throws ClassCastException here rather than taking the missing-ID path.
      LottieAnimationView balloonLottie = rootView.findViewById(id);
      if (balloonLottie == null) {
        break missingId;
      }

      id = R.id.dialogBg;
      ImageView dialogBg = rootView.findViewById(id);
      if (dialogBg == null) {
        break missingId;
      }

      // The root itself fills dialogRoot, so no ID check happens at this step. A root that is not
      // a ConstraintLayout fails with ClassCastException.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.energyAnimStarIcon;
      ImageView energyAnimStarIcon = rootView.findViewById(id);
      if (energyAnimStarIcon == null) {
        break missingId;
      }

      id = R.id.energyCount;
      TextView energyCount = rootView.findViewById(id);
      if (energyCount == null) {
        break missingId;
      }

      id = R.id.energyParent;
      ConstraintLayout energyParent = rootView.findViewById(id);
      if (energyParent == null) {
        break missingId;
      }

      id = R.id.energyParentParent;
      ConstraintLayout energyParentParent = rootView.findViewById(id);
      if (energyParentParent == null) {
        break missingId;
      }

      id = R.id.greatLottie;
      LottieAnimationView greatLottie = rootView.findViewById(id);
      if (greatLottie == null) {
        break missingId;
      }

      id = R.id.heartStar;
      ImageView heartStar = rootView.findViewById(id);
      if (heartStar == null) {
        break missingId;
      }

      id = R.id.hollowedOutView;
      HollowedOutView hollowedOutView = rootView.findViewById(id);
      if (hollowedOutView == null) {
        break missingId;
      }

      id = R.id.leftFlowerLottie;
      LottieAnimationView leftFlowerLottie = rootView.findViewById(id);
      if (leftFlowerLottie == null) {
        break missingId;
      }

      id = R.id.rightFlowerLottie;
      LottieAnimationView rightFlowerLottie = rootView.findViewById(id);
      if (rightFlowerLottie == null) {
        break missingId;
      }

      id = R.id.scoreView;
      EvaluationScoreView scoreView = rootView.findViewById(id);
      if (scoreView == null) {
        break missingId;
      }

      // Both the first argument and dialogRoot refer to rootView, so the constructor receives the
      // root twice.
      return new VideoQuestionResultDialogViewLayoutBinding((ConstraintLayout) rootView,
          balloonLottie, dialogBg, dialogRoot, energyAnimStarIcon, energyCount, energyParent,
          energyParentParent, greatLottie, heartStar, hollowedOutView, leftFlowerLottie,
          rightFlowerLottie, scoreView);
    }
    // Example: if only heartStar were missing, the seven lookups before it pass and the message
    // ends with the resource name of heartStar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
