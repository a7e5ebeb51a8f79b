/*
 * Gives typed access to the follow-read click component: a root ConstraintLayout holding tab
 * views, evaluation views, a score group, two ImageViews and a Space. The inflate overloads load
 * the layout and route its root through bind, the only caller of the private constructor. bind
 * checks the children in the order the fields are declared, so a layout missing several ids
 * reports the earliest one. The fields are final and set once, so a binding keeps referring to the
 * views it found even if the hierarchy changes later.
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

import core.book.view.DyFollowReadEvaluationView;
import core.book.view.DyFollowReadNewEvaluationResultView;
import core.book.view.DyFollowReadViewBg;
import core.book.view.DyFollowResultListView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.FollowLongSentenceView;
import diyi.book.views.DyScoreGroup;

/**
 * Binds dy_click_component_follow. bind requires thirteen child views, mixing platform views with
 * custom views from core.book.view and jalrorix.booksdk.view. It either returns with every field
 * non-null or throws.
 */
public final class DyClickComponentFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowLongSentenceView followLongSentenceView;

  @NonNull
  public final DyFollowReadEvaluationView followReadEvaluation;

  @NonNull
  public final DyFollowReadViewBg followReadEvaluationBg;

  @NonNull
  public final DyFollowReadNewEvaluationResultView followReadEvaluationResult;

  @NonNull
  public final DyFollowResultListView followReadEvaluationResultList;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final DyScoreGroup resultScoreGroup;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabGuide;

  @NonNull
  public final ClickReadTabView tabPunch;

  @NonNull
  public final ClickReadTabView tabQuit;

  @NonNull
  public final ClickReadTabView tabScore;

  @NonNull
  public final Space topSpace;

  /**
   * Argument order matches field declaration order. bind passes the views positionally, so
   * reordering these parameters must be mirrored in the call at the end of bind.
   */
  private DyClickComponentFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowLongSentenceView followLongSentenceView,
      @NonNull DyFollowReadEvaluationView followReadEvaluation,
      @NonNull DyFollowReadViewBg followReadEvaluationBg,
      @NonNull DyFollowReadNewEvaluationResultView followReadEvaluationResult,
      @NonNull DyFollowResultListView followReadEvaluationResultList, @NonNull ImageView ivMode,
      @NonNull DyScoreGroup resultScoreGroup, @NonNull ImageView tabBg,
      @NonNull ClickReadTabView tabGuide, @NonNull ClickReadTabView tabPunch,
      @NonNull ClickReadTabView tabQuit, @NonNull ClickReadTabView tabScore,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.followLongSentenceView = followLongSentenceView;
    this.followReadEvaluation = followReadEvaluation;
    this.followReadEvaluationBg = followReadEvaluationBg;
    this.followReadEvaluationResult = followReadEvaluationResult;
    this.followReadEvaluationResultList = followReadEvaluationResultList;
    this.ivMode = ivMode;
    this.resultScoreGroup = resultScoreGroup;
    this.tabBg = tabBg;
    this.tabGuide = tabGuide;
    this.tabPunch = tabPunch;
    this.tabQuit = tabQuit;
    this.tabScore = tabScore;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickComponentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickComponentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dy_click_component_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickComponentFollowBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // Thirteen lookups follow the same pattern: set id, find the view, break on null. Adding a
    // view means adding a step here, a field, and a constructor argument.
    missingId: {
      id = R.id.followLongSentenceView;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      FollowLongSentenceView followLongSentenceView = rootView.findViewById(id);
      if (followLongSentenceView == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation;
      DyFollowReadEvaluationView followReadEvaluation = rootView.findViewById(id);
      if (followReadEvaluation == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_bg;
      DyFollowReadViewBg followReadEvaluationBg = rootView.findViewById(id);
      if (followReadEvaluationBg == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_result;
      DyFollowReadNewEvaluationResultView followReadEvaluationResult = rootView.findViewById(id);
      if (followReadEvaluationResult == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_result_list;
      DyFollowResultListView followReadEvaluationResultList = rootView.findViewById(id);
      if (followReadEvaluationResultList == null) {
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

      // The four tab lookups use distinct ids. If tab_guide and tab_punch both lacked views, the
      // exception would name tab_guide, since it is checked first.
      id = R.id.tab_guide;
      ClickReadTabView tabGuide = rootView.findViewById(id);
      if (tabGuide == null) {
        break missingId;
      }

      id = R.id.tab_punch;
      ClickReadTabView tabPunch = rootView.findViewById(id);
      if (tabPunch == null) {
        break missingId;
      }

      id = R.id.tab_quit;
      ClickReadTabView tabQuit = rootView.findViewById(id);
      if (tabQuit == null) {
        break missingId;
      }

      id = R.id.tab_score;
      ClickReadTabView tabScore = rootView.findViewById(id);
      if (tabScore == null) {
        break missingId;
      }

      // top_space is the last check; reaching the constructor call means none of the thirteen
      // lookups returned null.
      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen children are found. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DyClickComponentFollowBinding((ConstraintLayout) rootView, followLongSentenceView,
          followReadEvaluation, followReadEvaluationBg, followReadEvaluationResult,
          followReadEvaluationResultList, ivMode, resultScoreGroup, tabBg, tabGuide, tabPunch,
          tabQuit, tabScore, topSpace);
    }
    // getResourceName yields the full resource name for id, which is appended to the message. For
    // an id the resources cannot resolve, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
