/*
 * Collects the four custom views of the follow-read layout, whose root is a ConstraintLayout, into
 * one immutable holder. The inflate overloads create the layout and forward its root to bind. bind
 * looks up each view by id in a fixed order and passes them all to the private constructor. If any
 * lookup fails, bind throws instead, and the message names the first id that could not be found.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.FollowReadEvaluationBg;
import jalrorix.booksdk.view.FollowReadEvaluationResultView;
import jalrorix.booksdk.view.FollowReadEvaluationWidgets;
import diyi.book.views.DyScoreGroup;

/**
 * Fields are final and public, so callers read the views directly. Each is guaranteed non-null
 * because no binding exists unless bind found all four.
 */
public final class LayoutFollowReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowReadEvaluationWidgets followReadEvaluation;

  @NonNull
  public final FollowReadEvaluationBg followReadEvaluationBg;

  @NonNull
  public final FollowReadEvaluationResultView followReadEvaluationResult;

  @NonNull
  public final DyScoreGroup resultScoreGroup;

  /**
   * Private so that bind is the only way to build a binding. Three of the view types come from a
   * separate SDK package and one from this app's views package.
   */
  private LayoutFollowReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowReadEvaluationWidgets followReadEvaluation,
      @NonNull FollowReadEvaluationBg followReadEvaluationBg,
      @NonNull FollowReadEvaluationResultView followReadEvaluationResult,
      @NonNull DyScoreGroup resultScoreGroup) {
    this.rootView = rootView;
    this.followReadEvaluation = followReadEvaluation;
    this.followReadEvaluationBg = followReadEvaluationBg;
    this.followReadEvaluationResult = followReadEvaluationResult;
    this.resultScoreGroup = resultScoreGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params, since attachToRoot is forced to
    // false. The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowReadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives every lookup a single exit: a null result breaks to the code after
    // the block, where id still holds the failing id. If follow_read_evaluation_bg were absent,
    // the message would name it and the later ids would not be tried.
    missingId: {
      id = R.id.follow_read_evaluation;
      // The result is cast to the declared custom type. A view that has this id but a different
      // class throws ClassCastException instead of being reported as missing.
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

      id = R.id.result_score_group;
      DyScoreGroup resultScoreGroup = rootView.findViewById(id);
      if (resultScoreGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found, so a root of
      // another type is detected last.
      return new LayoutFollowReadBinding((ConstraintLayout) rootView, followReadEvaluation,
          followReadEvaluationBg, followReadEvaluationResult, resultScoreGroup);
    }
    // Turns the failing id into its resource name so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
