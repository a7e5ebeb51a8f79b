/*
 * Binds the views of the click_new_component_follow_digital layout to typed final fields. The
 * inflate overloads inflate that layout and hand its root to bind, which finds seven views by ID
 * in a fixed order and casts the root to ConstraintLayout. If any view is missing, bind throws a
 * NullPointerException naming the first missing ID, so a returned instance never holds a null
 * field.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.FollowReadEvaluationBg;
import jalrorix.booksdk.view.FollowReadEvaluationResultView;
import jalrorix.booksdk.view.FollowReadEvaluationWidgets;
import diyi.book.views.DyScoreGroup;

public final class ClickNewComponentFollowDigitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowReadEvaluationWidgets followReadEvaluation;

  @NonNull
  public final FollowReadEvaluationBg followReadEvaluationBg;

  @NonNull
  public final FollowReadEvaluationResultView followReadEvaluationResult;

  @NonNull
  public final ImageView quitImg;

  @NonNull
  public final TextView quitTxt;

  @NonNull
  public final DyScoreGroup resultScoreGroup;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * succeeded.
   */
  private ClickNewComponentFollowDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowReadEvaluationWidgets followReadEvaluation,
      @NonNull FollowReadEvaluationBg followReadEvaluationBg,
      @NonNull FollowReadEvaluationResultView followReadEvaluationResult,
      @NonNull ImageView quitImg, @NonNull TextView quitTxt,
      @NonNull DyScoreGroup resultScoreGroup, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.followReadEvaluation = followReadEvaluation;
    this.followReadEvaluationBg = followReadEvaluationBg;
    this.followReadEvaluationResult = followReadEvaluationResult;
    this.quitImg = quitImg;
    this.quitTxt = quitTxt;
    this.resultScoreGroup = resultScoreGroup;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root keeps only the layout parameters the
   * inflater gives it without a container.
   */
  @NonNull
  public static ClickNewComponentFollowDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so callers that attach must
   * supply the container.
   */
  @NonNull
  public static ClickNewComponentFollowDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.click_new_component_follow_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentFollowDigitalBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the error message can name it.
    int id;
    // Lookups run from follow_read_evaluation to top_space. A break at any step skips the rest,
    // and the first absent ID wins.
    missingId: {
      id = R.id.follow_read_evaluation;
      FollowReadEvaluationWidgets followReadEvaluation = rootView.findViewById(id);
      if (followReadEvaluation == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_bg;
      FollowReadEvaluationBg followReadEvaluationBg = rootView.findViewById(id);
      if (followReadEvaluationBg == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_result;
      FollowReadEvaluationResultView followReadEvaluationResult = rootView.findViewById(id);
      if (followReadEvaluationResult == null) {
        break missingId;
      }

      id = R.id.quit_img;
      ImageView quitImg = rootView.findViewById(id);
      if (quitImg == null) {
        break missingId;
      }

      id = R.id.quit_txt;
      // A view found under quit_txt that is not a TextView or a subclass fails with
      // ClassCastException at this assignment, not with the missing-view error.
      TextView quitTxt = rootView.findViewById(id);
      if (quitTxt == null) {
        break missingId;
      }

      id = R.id.result_score_group;
      DyScoreGroup resultScoreGroup = rootView.findViewById(id);
      if (resultScoreGroup == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // All seven views were found; the root cast throws ClassCastException for any other root
      // type.
      return new ClickNewComponentFollowDigitalBinding((ConstraintLayout) rootView, followReadEvaluation,
          followReadEvaluationBg, followReadEvaluationResult, quitImg, quitTxt, resultScoreGroup,
          topSpace);
    }
    // Only reached through a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
