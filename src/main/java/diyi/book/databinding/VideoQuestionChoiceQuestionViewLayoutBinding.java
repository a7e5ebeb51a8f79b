/*
 * Binds video_question_choice_question_view_layout: an ImageView, a RecyclerView, a
 * ChoiceResultDialogView and a FrameLayout under a ConstraintLayout root. Both inflate overloads
 * inflate without attaching and then hand the root to bind. bind resolves the four children by ID
 * in order and only then calls the private constructor, so a returned binding always holds all
 * four views.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;
import diyi.book.videoQuestion.view.ChoiceResultDialogView;

public final class VideoQuestionChoiceQuestionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final RecyclerView choiceRecycleView;

  @NonNull
  public final ChoiceResultDialogView resultDialog;

  @NonNull
  public final FrameLayout rocketLaunch;

  private VideoQuestionChoiceQuestionViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBackground, @NonNull RecyclerView choiceRecycleView,
      @NonNull ChoiceResultDialogView resultDialog, @NonNull FrameLayout rocketLaunch) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.choiceRecycleView = choiceRecycleView;
    this.resultDialog = resultDialog;
    this.rocketLaunch = rocketLaunch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionChoiceQuestionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionChoiceQuestionViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. The parent, if given, only
    // supplies layout params, and the addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_question_choice_question_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionChoiceQuestionViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Lookups go bottomBackground, choiceRecycleView, resultDialog, rocketLaunch. If resultDialog
    // and rocketLaunch are both missing, only resultDialog is reported.
    missingId: {
      id = R.id.bottomBackground;
      ImageView bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.choiceRecycleView;
      RecyclerView choiceRecycleView = rootView.findViewById(id);
      if (choiceRecycleView == null) {
        break missingId;
      }

      id = R.id.resultDialog;
      // A view with this ID that is not a ChoiceResultDialogView fails with ClassCastException at
      // this assignment rather than yielding null.
      ChoiceResultDialogView resultDialog = rootView.findViewById(id);
      if (resultDialog == null) {
        break missingId;
      }

      id = R.id.rocketLaunch;
      FrameLayout rocketLaunch = rootView.findViewById(id);
      if (rocketLaunch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and it is cast only after every lookup has passed.
      return new VideoQuestionChoiceQuestionViewLayoutBinding((ConstraintLayout) rootView,
          bottomBackground, choiceRecycleView, resultDialog, rocketLaunch);
    }
    // For example, if the rocketLaunch lookup fails, the message ends in id/rocketLaunch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
