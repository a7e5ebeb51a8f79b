/*
 * Binds the click_new_component_new_recite layout: inflate builds the tree and passes its root to
 * bind, which finds twenty-seven child views by id and keeps them, with the root, in public final
 * fields. The references are taken once at bind time, so views later added to or removed from the
 * tree are not reflected in this object. Construction is all or nothing: one missing id, or a root
 * that is not a ConstraintLayout, stops bind with an exception before any instance exists. The
 * view types range from platform widgets and a Lottie animation view to the library views imported
 * above, each kept with the exact type used in bind.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.ReciteEvaluationResultView;
import jalrorix.booksdk.view.ReciteMagicEvaluationWidgets;
import jalrorix.booksdk.view.ReciteNewEvaluationBg;
import jalrorix.booksdk.view.ReciteResultListView;
import diyi.book.views.DyScoreGroup;

public final class ClickNewComponentNewReciteBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View errorBlinkLeft;

  @NonNull
  public final View errorBlinkRight;

  @NonNull
  public final ReciteNewEvaluationBg followReadEvaluationBg;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView prepareExitBtn;

  @NonNull
  public final TextView prepareExitTxt;

  @NonNull
  public final TextView prepareReciteBtn;

  /**
   * A Lottie animation view; binding only captures it, and nothing here loads or plays an
   * animation.
   */
  @NonNull
  public final LottieAnimationView reciteBoom;

  @NonNull
  public final ImageView reciteExitBtn;

  @NonNull
  public final TextView reciteExitTxt;

  @NonNull
  public final ReciteMagicEvaluationWidgets reciteNewEvaluation;

  @NonNull
  public final ReciteEvaluationResultView reciteNewEvaluationResult;

  /**
   * Held as a FrameLayout container; children added to it later are reached through it, not
   * through this binding.
   */
  @NonNull
  public final FrameLayout reciteReadEvaluationContainer;

  @NonNull
  public final ReciteResultListView reciteResultView;

  @NonNull
  public final TextView reciteTip;

  @NonNull
  public final TextView reciteTip1;

  @NonNull
  public final ImageView reciteTipBtn;

  @NonNull
  public final TextView reciteTipCount;

  @NonNull
  public final TextView reciteTipTxt;

  @NonNull
  public final DyScoreGroup resultScoreGroup;

  @NonNull
  public final ClickReadTabView tabAll;

  /**
   * Uses the same R.id.tab_bg constant as the menu binding; each lookup is confined to its own
   * root's subtree, so the two layouts do not clash.
   */
  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabChoose;

  @NonNull
  public final ClickReadTabView tabContinue;

  @NonNull
  public final ClickReadTabView tabQuitFollow;

  @NonNull
  public final ClickReadTabView tabResult;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so only bind creates instances, and only after all twenty-seven lookups returned
   * non-null views; the argument order must match the call in bind exactly, since many parameters
   * share a type such as TextView or ClickReadTabView and a swap would still compile.
   */
  private ClickNewComponentNewReciteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View errorBlinkLeft, @NonNull View errorBlinkRight,
      @NonNull ReciteNewEvaluationBg followReadEvaluationBg, @NonNull ImageView ivMode,
      @NonNull ImageView prepareExitBtn, @NonNull TextView prepareExitTxt,
      @NonNull TextView prepareReciteBtn, @NonNull LottieAnimationView reciteBoom,
      @NonNull ImageView reciteExitBtn, @NonNull TextView reciteExitTxt,
      @NonNull ReciteMagicEvaluationWidgets reciteNewEvaluation,
      @NonNull ReciteEvaluationResultView reciteNewEvaluationResult,
      @NonNull FrameLayout reciteReadEvaluationContainer,
      @NonNull ReciteResultListView reciteResultView, @NonNull TextView reciteTip,
      @NonNull TextView reciteTip1, @NonNull ImageView reciteTipBtn,
      @NonNull TextView reciteTipCount, @NonNull TextView reciteTipTxt,
      @NonNull DyScoreGroup resultScoreGroup, @NonNull ClickReadTabView tabAll,
      @NonNull ImageView tabBg, @NonNull ClickReadTabView tabChoose,
      @NonNull ClickReadTabView tabContinue, @NonNull ClickReadTabView tabQuitFollow,
      @NonNull ClickReadTabView tabResult, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.errorBlinkLeft = errorBlinkLeft;
    this.errorBlinkRight = errorBlinkRight;
    this.followReadEvaluationBg = followReadEvaluationBg;
    this.ivMode = ivMode;
    this.prepareExitBtn = prepareExitBtn;
    this.prepareExitTxt = prepareExitTxt;
    this.prepareReciteBtn = prepareReciteBtn;
    this.reciteBoom = reciteBoom;
    this.reciteExitBtn = reciteExitBtn;
    this.reciteExitTxt = reciteExitTxt;
    this.reciteNewEvaluation = reciteNewEvaluation;
    this.reciteNewEvaluationResult = reciteNewEvaluationResult;
    this.reciteReadEvaluationContainer = reciteReadEvaluationContainer;
    this.reciteResultView = reciteResultView;
    this.reciteTip = reciteTip;
    this.reciteTip1 = reciteTip1;
    this.reciteTipBtn = reciteTipBtn;
    this.reciteTipCount = reciteTipCount;
    this.reciteTipTxt = reciteTipTxt;
    this.resultScoreGroup = resultScoreGroup;
    this.tabAll = tabAll;
    this.tabBg = tabBg;
    this.tabChoose = tabChoose;
    this.tabContinue = tabContinue;
    this.tabQuitFollow = tabQuitFollow;
    this.tabResult = tabResult;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentNewReciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentNewReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root rather than the parent;
    // bind needs that root, since it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.click_new_component_new_recite, parent, false);
    // Attaching needs a non-null parent; a null one with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after the optional addView, so a root can already sit in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentNewReciteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before the lookup so that, at a break, id still names the view just
      // searched for; the order below decides which id is reported when several are missing, e.g.
      // with recite_tip and top_space both absent, the message names recite_tip.
      id = R.id.error_blink_left;
      // findViewById searches rootView and its descendants depth first; if an id appears twice in
      // the tree, the first match found is the one bound.
      View errorBlinkLeft = rootView.findViewById(id);
      if (errorBlinkLeft == null) {
        break missingId;
      }

      id = R.id.error_blink_right;
      View errorBlinkRight = rootView.findViewById(id);
      if (errorBlinkRight == null) {
        break missingId;
      }

      id = R.id.follow_read_evaluation_bg;
      ReciteNewEvaluationBg followReadEvaluationBg = rootView.findViewById(id);
      if (followReadEvaluationBg == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.prepare_exit_btn;
      ImageView prepareExitBtn = rootView.findViewById(id);
      if (prepareExitBtn == null) {
        break missingId;
      }

      id = R.id.prepare_exit_txt;
      TextView prepareExitTxt = rootView.findViewById(id);
      if (prepareExitTxt == null) {
        break missingId;
      }

      id = R.id.prepare_recite_btn;
      TextView prepareReciteBtn = rootView.findViewById(id);
      if (prepareReciteBtn == null) {
        break missingId;
      }

      id = R.id.recite_boom;
      LottieAnimationView reciteBoom = rootView.findViewById(id);
      if (reciteBoom == null) {
        break missingId;
      }

      id = R.id.recite_exit_btn;
      ImageView reciteExitBtn = rootView.findViewById(id);
      if (reciteExitBtn == null) {
        break missingId;
      }

      id = R.id.recite_exit_txt;
      TextView reciteExitTxt = rootView.findViewById(id);
      if (reciteExitTxt == null) {
        break missingId;
      }

      id = R.id.recite_new_evaluation;
      ReciteMagicEvaluationWidgets reciteNewEvaluation = rootView.findViewById(id);
      if (reciteNewEvaluation == null) {
        break missingId;
      }

      id = R.id.recite_new_evaluation_result;
      ReciteEvaluationResultView reciteNewEvaluationResult = rootView.findViewById(id);
      if (reciteNewEvaluationResult == null) {
        break missingId;
      }

      id = R.id.recite_read_evaluation_container;
      FrameLayout reciteReadEvaluationContainer = rootView.findViewById(id);
      if (reciteReadEvaluationContainer == null) {
        break missingId;
      }

      id = R.id.recite_result_view;
      ReciteResultListView reciteResultView = rootView.findViewById(id);
      if (reciteResultView == null) {
        break missingId;
      }

      id = R.id.recite_tip;
      TextView reciteTip = rootView.findViewById(id);
      if (reciteTip == null) {
        break missingId;
      }

      id = R.id.recite_tip1;
      TextView reciteTip1 = rootView.findViewById(id);
      if (reciteTip1 == null) {
        break missingId;
      }

      id = R.id.recite_tip_btn;
      ImageView reciteTipBtn = rootView.findViewById(id);
      if (reciteTipBtn == null) {
        break missingId;
      }

      id = R.id.recite_tip_count;
      TextView reciteTipCount = rootView.findViewById(id);
      if (reciteTipCount == null) {
        break missingId;
      }

      id = R.id.recite_tip_txt;
      TextView reciteTipTxt = rootView.findViewById(id);
      if (reciteTipTxt == null) {
        break missingId;
      }

      // DyScoreGroup comes from this app's own views package, unlike the library widgets around
      // it; the lookup and null check work the same way.
      id = R.id.result_score_group;
      DyScoreGroup resultScoreGroup = rootView.findViewById(id);
      if (resultScoreGroup == null) {
        break missingId;
      }

      id = R.id.tab_all;
      ClickReadTabView tabAll = rootView.findViewById(id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      ImageView tabBg = rootView.findViewById(id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tab_choose;
      ClickReadTabView tabChoose = rootView.findViewById(id);
      if (tabChoose == null) {
        break missingId;
      }

      id = R.id.tab_continue;
      ClickReadTabView tabContinue = rootView.findViewById(id);
      if (tabContinue == null) {
        break missingId;
      }

      id = R.id.tab_quit_follow;
      ClickReadTabView tabQuitFollow = rootView.findViewById(id);
      if (tabQuitFollow == null) {
        break missingId;
      }

      id = R.id.tab_result;
      ClickReadTabView tabResult = rootView.findViewById(id);
      if (tabResult == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child view was found.
      return new ClickNewComponentNewReciteBinding((ConstraintLayout) rootView, errorBlinkLeft,
          errorBlinkRight, followReadEvaluationBg, ivMode, prepareExitBtn, prepareExitTxt,
          prepareReciteBtn, reciteBoom, reciteExitBtn, reciteExitTxt, reciteNewEvaluation,
          reciteNewEvaluationResult, reciteReadEvaluationContainer, reciteResultView, reciteTip,
          reciteTip1, reciteTipBtn, reciteTipCount, reciteTipTxt, resultScoreGroup, tabAll, tabBg,
          tabChoose, tabContinue, tabQuitFollow, tabResult, topSpace);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
