/*
 * Binds the views of the dy_click_new_component_follow layout to typed, non-null fields, so
 * callers reach each child without repeated lookups. Either inflate overload inflates the layout
 * without attaching it, optionally adds it to the given parent, and hands the root to bind. bind
 * looks up the ten child views by ID in a fixed order. It either returns a fully populated
 * instance or throws, so a constructed binding never holds a null field. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;
import diyi.book.views.DyComponentClickReadView;

import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.FollowReadEvaluationResultView;
import jalrorix.booksdk.view.FollowReadEvaluationWidgets;
import diyi.book.views.DyScoreGroup;

public final class DyClickNewComponentFollowBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowReadEvaluationWidgets followReadEvaluation;

  @NonNull
  public final DyComponentClickReadView followReadEvaluationBg;

  @NonNull
  public final FollowReadEvaluationResultView followReadEvaluationResult;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final DyScoreGroup resultScoreGroup;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabGuide;

  @NonNull
  public final ClickReadTabView tabQuitFollow;

  @NonNull
  public final ClickReadTabView tabShare;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument.
   */
  private DyClickNewComponentFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowReadEvaluationWidgets followReadEvaluation,
      @NonNull DyComponentClickReadView followReadEvaluationBg,
      @NonNull FollowReadEvaluationResultView followReadEvaluationResult,
      @NonNull ImageView ivMode, @NonNull DyScoreGroup resultScoreGroup, @NonNull ImageView tabBg,
      @NonNull ClickReadTabView tabGuide, @NonNull ClickReadTabView tabQuitFollow,
      @NonNull ClickReadTabView tabShare, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.followReadEvaluation = followReadEvaluation;
    this.followReadEvaluationBg = followReadEvaluationBg;
    this.followReadEvaluationResult = followReadEvaluationResult;
    this.ivMode = ivMode;
    this.resultScoreGroup = resultScoreGroup;
    this.tabBg = tabBg;
    this.tabGuide = tabGuide;
    this.tabQuitFollow = tabQuitFollow;
    this.tabShare = tabShare;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and the view is added separately below. Because of this,
    // inflate returns the layout's own root rather than the parent, which bind needs so it can
    // cast it to ConstraintLayout. A non-null parent still lets the inflater build matching layout
    // params.
    View root = inflater.inflate(R.layout.dy_click_new_component_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentFollowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // findViewById searches the root and its descendants. Its generic result is cast on
      // assignment, so a view with this ID but a different class throws ClassCastException here
      // instead of reaching the null check.
      id = R.id.follow_read_evaluation;
      FollowReadEvaluationWidgets followReadEvaluation = rootView.findViewById(id);
      if (followReadEvaluation == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_bg;
      DyComponentClickReadView followReadEvaluationBg = rootView.findViewById(id);
      if (followReadEvaluationBg == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_result;
      FollowReadEvaluationResultView followReadEvaluationResult = rootView.findViewById(id);
      if (followReadEvaluationResult == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.result_score_group;
      DyScoreGroup resultScoreGroup = rootView.findViewById(id);
      if (resultScoreGroup == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      ImageView tabBg = rootView.findViewById(id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tab_guide;
      ClickReadTabView tabGuide = rootView.findViewById(id);
      if (tabGuide == null) {
        break missingId;
      }

      id = R.id.tab_quit_follow;
      ClickReadTabView tabQuitFollow = rootView.findViewById(id);
      if (tabQuitFollow == null) {
        break missingId;
      }

      id = R.id.tab_share;
      ClickReadTabView tabShare = rootView.findViewById(id);
      if (tabShare == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast means a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      return new DyClickNewComponentFollowBinding((ConstraintLayout) rootView, followReadEvaluation,
          followReadEvaluationBg, followReadEvaluationResult, ivMode, resultScoreGroup, tabBg,
          tabGuide, tabQuitFollow, tabShare, topSpace);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // the first eight lookups succeed and tab_share is absent, id still holds R.id.tab_share, and
    // the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
