/*
 * Binds the views of the click_new_component_follow layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods inflate that layout and pass its root to
 * bind, and bind can also be given a root that is already inflated. bind looks up eleven views by
 * ID under the root and casts the root to ConstraintLayout. A returned instance therefore has
 * every field set, and a missing view ends in a NullPointerException naming its ID.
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

import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.FollowLongSentenceView;
import jalrorix.booksdk.view.FollowReadEvaluationBg;
import jalrorix.booksdk.view.FollowReadEvaluationResultView;
import jalrorix.booksdk.view.FollowReadEvaluationWidgets;
import diyi.book.views.DyScoreGroup;

public final class ClickNewComponentFollowBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; every public field was found under it by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowLongSentenceView followLongSentenceView;

  @NonNull
  public final FollowReadEvaluationWidgets followReadEvaluation;

  @NonNull
  public final FollowReadEvaluationBg followReadEvaluationBg;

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
   * Private, so instances come only from bind, and only after every argument has passed its
   * lookup.
   */
  private ClickNewComponentFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowLongSentenceView followLongSentenceView,
      @NonNull FollowReadEvaluationWidgets followReadEvaluation,
      @NonNull FollowReadEvaluationBg followReadEvaluationBg,
      @NonNull FollowReadEvaluationResultView followReadEvaluationResult,
      @NonNull ImageView ivMode, @NonNull DyScoreGroup resultScoreGroup, @NonNull ImageView tabBg,
      @NonNull ClickReadTabView tabGuide, @NonNull ClickReadTabView tabQuitFollow,
      @NonNull ClickReadTabView tabShare, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.followLongSentenceView = followLongSentenceView;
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ClickNewComponentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters suited to that
   * container. When attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ClickNewComponentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, since attaching would make
    // it return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.click_new_component_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentFollowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id before its lookup, so the first missing view in this order is the one
    // reported. For example, if tab_guide is absent, the block exits with id equal to
    // R.id.tab_guide, and tab_quit_follow, tab_share and top_space are never checked.
    missingId: {
      id = R.id.followLongSentenceView;
      // findViewById is generic, so a view that exists under this ID but has an unrelated class
      // fails at the assignment with ClassCastException instead of taking the missing-ID path.
      FollowLongSentenceView followLongSentenceView = rootView.findViewById(id);
      if (followLongSentenceView == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ClickNewComponentFollowBinding((ConstraintLayout) rootView, followLongSentenceView,
          followReadEvaluation, followReadEvaluationBg, followReadEvaluationResult, ivMode,
          resultScoreGroup, tabBg, tabGuide, tabQuitFollow, tabShare, topSpace);
    }
    // Converts the numeric ID into its package:type/name resource name, so the exception message
    // names the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
