/*
 * Wraps the views of the make_paper_click_new_component_follow_digital layout in one object, so
 * callers reach the evaluation widgets, background, result view, quit controls, score group and
 * spacer through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up seven required children in a fixed order and
 * passes them, with the root, to the private constructor. Callers may also call bind directly on a
 * tree inflated elsewhere. Any failed lookup aborts with an exception, so a returned binding never
 * holds a null field.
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

import core.book.view.DyFollowReadEvaluationBg;
import core.book.view.DyFollowReadEvaluationWidgets;
import core.book.view.DyFollowResultView;

import diyi.book.R;

import diyi.book.views.DyScoreGroup;

public final class MakePaperClickNewComponentFollowDigitalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the inflated root itself, cast to ConstraintLayout,
   * not with a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DyFollowReadEvaluationWidgets followReadEvaluation;

  @NonNull
  public final DyFollowReadEvaluationBg followReadEvaluationBg;

  @NonNull
  public final DyFollowResultView manyFollowReadEvaluationResult;

  @NonNull
  public final ImageView quitImg;

  @NonNull
  public final TextView quitTxt;

  @NonNull
  public final DyScoreGroup resultScoreGroup;

  @NonNull
  public final Space topSpace;

  private MakePaperClickNewComponentFollowDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull DyFollowReadEvaluationWidgets followReadEvaluation,
      @NonNull DyFollowReadEvaluationBg followReadEvaluationBg,
      @NonNull DyFollowResultView manyFollowReadEvaluationResult, @NonNull ImageView quitImg,
      @NonNull TextView quitTxt, @NonNull DyScoreGroup resultScoreGroup, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.followReadEvaluation = followReadEvaluation;
    this.followReadEvaluationBg = followReadEvaluationBg;
    this.manyFollowReadEvaluationResult = manyFollowReadEvaluationResult;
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

  @NonNull
  public static MakePaperClickNewComponentFollowDigitalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, and
    // nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakePaperClickNewComponentFollowDigitalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is always deferred to the line below. That way bind receives the root itself in
    // both cases. parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.make_paper_click_new_component_follow_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakePaperClickNewComponentFollowDigitalBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, leave the block and report its id.
    int id;
    // Example: if quit_img is absent, the first three lookups succeed and id holds R.id.quit_img
    // when the block is left. quit_txt, result_score_group and top_space are never searched, and
    // the message names quit_img in the package:id/name form.
    missingId: {
      id = R.id.follow_read_evaluation;
      DyFollowReadEvaluationWidgets followReadEvaluation = rootView.findViewById(id);
      if (followReadEvaluation == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_bg;
      DyFollowReadEvaluationBg followReadEvaluationBg = rootView.findViewById(id);
      if (followReadEvaluationBg == null) {
        break missingId;
      }

      id = R.id.many_follow_read_evaluation_result;
      DyFollowResultView manyFollowReadEvaluationResult = rootView.findViewById(id);
      if (manyFollowReadEvaluationResult == null) {
        break missingId;
      }

      id = R.id.quit_img;
      ImageView quitImg = rootView.findViewById(id);
      if (quitImg == null) {
        break missingId;
      }

      id = R.id.quit_txt;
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

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when all seven children were found.
      return new MakePaperClickNewComponentFollowDigitalBinding((ConstraintLayout) rootView,
          followReadEvaluation, followReadEvaluationBg, manyFollowReadEvaluationResult, quitImg,
          quitTxt, resultScoreGroup, topSpace);
    }
    // Reached only through a break, so id is the first missing view's id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
