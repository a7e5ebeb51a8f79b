/*
 * Holds typed references to thirteen views of the video_question_choice_result_dialog_view_layout
 * layout, so callers can reach them without their own lookups. Either inflate overload builds the
 * view tree from that layout and hands it to bind. bind looks up each child by id and throws if
 * any is absent. Only when all are found does it build an instance through the private
 * constructor, reusing the root itself as dialogRoot. Instances keep nothing but these final
 * references, so a binding stays tied to the one tree it was built from.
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
import diyi.book.videoQuestion.view.HollowedOutView;

/**
 * Implementing ViewBinding lets code that handles any binding fetch the root through getRoot.
 */
public final class VideoQuestionChoiceResultDialogViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView balloonLottie;

  @NonNull
  public final ConstraintLayout correctParent;

  @NonNull
  public final TextView correctTxt;

  @NonNull
  public final ImageView dialogBg;

  /**
   * bind does not search for this by id; it casts the root view itself, so this field and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ImageView energyAnimStarIcon;

  @NonNull
  public final TextView energyCount;

  @NonNull
  public final ImageView energyIcon;

  @NonNull
  public final LottieAnimationView greatLottie;

  @NonNull
  public final HollowedOutView hollowedOutView;

  @NonNull
  public final LottieAnimationView leftFlowerLottie;

  @NonNull
  public final LottieAnimationView rightFlowerLottie;

  @NonNull
  public final TextView wrongTxt;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind calls it only
   * after every lookup succeeded, so no field ever holds null.
   */
  private VideoQuestionChoiceResultDialogViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView balloonLottie, @NonNull ConstraintLayout correctParent,
      @NonNull TextView correctTxt, @NonNull ImageView dialogBg,
      @NonNull ConstraintLayout dialogRoot, @NonNull ImageView energyAnimStarIcon,
      @NonNull TextView energyCount, @NonNull ImageView energyIcon,
      @NonNull LottieAnimationView greatLottie, @NonNull HollowedOutView hollowedOutView,
      @NonNull LottieAnimationView leftFlowerLottie, @NonNull LottieAnimationView rightFlowerLottie,
      @NonNull TextView wrongTxt) {
    this.rootView = rootView;
    this.balloonLottie = balloonLottie;
    this.correctParent = correctParent;
    this.correctTxt = correctTxt;
    this.dialogBg = dialogBg;
    this.dialogRoot = dialogRoot;
    this.energyAnimStarIcon = energyAnimStarIcon;
    this.energyCount = energyCount;
    this.energyIcon = energyIcon;
    this.greatLottie = greatLottie;
    this.hollowedOutView = hollowedOutView;
    this.leftFlowerLottie = leftFlowerLottie;
    this.rightFlowerLottie = rightFlowerLottie;
    this.wrongTxt = wrongTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionChoiceResultDialogViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is attached nowhere, so
    // the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionChoiceResultDialogViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching. That way inflate returns the layout root
    // rather than the parent, which bind needs to cast, and the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.video_question_choice_result_dialog_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionChoiceResultDialogViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if correctParent and wrongTxt are both absent, the block exits at correctParent
    // with id set to it, and later ids are never checked.
    missingId: {
      id = R.id.balloonLottie;
      LottieAnimationView balloonLottie = rootView.findViewById(id);
      if (balloonLottie == null) {
        break missingId;
      }

      id = R.id.correctParent;
      ConstraintLayout correctParent = rootView.findViewById(id);
      if (correctParent == null) {
        break missingId;
      }

      id = R.id.correctTxt;
      TextView correctTxt = rootView.findViewById(id);
      if (correctTxt == null) {
        break missingId;
      }

      id = R.id.dialogBg;
      ImageView dialogBg = rootView.findViewById(id);
      if (dialogBg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the supplied root is not a ConstraintLayout, and
      // that happens before the remaining lookups run.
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

      id = R.id.energyIcon;
      ImageView energyIcon = rootView.findViewById(id);
      if (energyIcon == null) {
        break missingId;
      }

      id = R.id.greatLottie;
      LottieAnimationView greatLottie = rootView.findViewById(id);
      if (greatLottie == null) {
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

      id = R.id.wrongTxt;
      TextView wrongTxt = rootView.findViewById(id);
      if (wrongTxt == null) {
        break missingId;
      }

      return new VideoQuestionChoiceResultDialogViewLayoutBinding((ConstraintLayout) rootView,
          balloonLottie, correctParent, correctTxt, dialogBg, dialogRoot, energyAnimStarIcon,
          energyCount, energyIcon, greatLottie, hollowedOutView, leftFlowerLottie, rightFlowerLottie,
          wrongTxt);
    }
    // The int id is turned into its package:id/name resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
