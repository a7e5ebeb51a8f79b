/*
 * Gives typed access to four views of the video_question_choice_rocket_launch_layout layout. The
 * inflate overloads build the tree and delegate to bind. bind finds choiceIcon, choiceTxt,
 * fireLottie and rocketParent by id in that order and throws on the first one missing. Otherwise
 * it wraps them, with the root, in a new instance whose fields never change.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brirafen.view.view.StrokeTextView;

import diyi.book.R;

public final class VideoQuestionChoiceRocketLaunchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView choiceIcon;

  @NonNull
  public final StrokeTextView choiceTxt;

  @NonNull
  public final LottieAnimationView fireLottie;

  @NonNull
  public final ConstraintLayout rocketParent;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private VideoQuestionChoiceRocketLaunchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView choiceIcon, @NonNull StrokeTextView choiceTxt,
      @NonNull LottieAnimationView fireLottie, @NonNull ConstraintLayout rocketParent) {
    this.rootView = rootView;
    this.choiceIcon = choiceIcon;
    this.choiceTxt = choiceTxt;
    this.fireLottie = fireLottie;
    this.rocketParent = rocketParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionChoiceRocketLaunchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload uses no parent and attaches nothing, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionChoiceRocketLaunchLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned for bind; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.video_question_choice_rocket_launch_layout, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionChoiceRocketLaunchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.choiceIcon;
      ImageView choiceIcon = rootView.findViewById(id);
      if (choiceIcon == null) {
        break missingId;
      }

      id = R.id.choiceTxt;
      // choiceTxt must be a StrokeTextView; a view of another class with this id throws
      // ClassCastException at this assignment rather than the missing-view error.
      StrokeTextView choiceTxt = rootView.findViewById(id);
      if (choiceTxt == null) {
        break missingId;
      }

      id = R.id.fireLottie;
      LottieAnimationView fireLottie = rootView.findViewById(id);
      if (fireLottie == null) {
        break missingId;
      }

      id = R.id.rocketParent;
      ConstraintLayout rocketParent = rootView.findViewById(id);
      if (rocketParent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type throws ClassCastException here,
      // after all four lookups have passed.
      return new VideoQuestionChoiceRocketLaunchLayoutBinding((ConstraintLayout) rootView, choiceIcon,
          choiceTxt, fireLottie, rocketParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
