/*
 * Wraps the video_question_choice_rocket_launch_smoke_layout root and its single required child,
 * smokeLottie. inflate builds the tree and calls bind. bind looks up that one id and throws,
 * naming it, if it is absent; otherwise it returns an instance holding both references.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;

public final class VideoQuestionChoiceRocketLaunchSmokeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView smokeLottie;

  /**
   * Reached only from bind, once smokeLottie was found.
   */
  private VideoQuestionChoiceRocketLaunchSmokeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView smokeLottie) {
    this.rootView = rootView;
    this.smokeLottie = smokeLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionChoiceRocketLaunchSmokeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionChoiceRocketLaunchSmokeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only sets LayoutParams; attaching is done below so the returned view
    // stays the layout root.
    View root = inflater.inflate(R.layout.video_question_choice_rocket_launch_smoke_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionChoiceRocketLaunchSmokeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.smokeLottie;
      LottieAnimationView smokeLottie = rootView.findViewById(id);
      if (smokeLottie == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new VideoQuestionChoiceRocketLaunchSmokeLayoutBinding((ConstraintLayout) rootView,
          smokeLottie);
    }
    // With a single lookup, id can only be R.id.smokeLottie here, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
