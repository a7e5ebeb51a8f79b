/*
 * Wraps the views of the dy_click_new_component_new_recite layout in one object with a typed field
 * for each of its twenty-seven view ids, so callers reach each view without their own lookups.
 * Either inflate method builds the layout from the resource and hands the resulting root to bind.
 * bind looks up every view in a fixed order and either returns a fully populated binding or
 * throws. The root and every field are assigned once in the private constructor and never
 * reassigned, so a binding stays tied to the one view tree it was built from.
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
import diyi.book.recite.view.DyReciteEvaluationResultView;
import diyi.book.recite.view.DyReciteMagicEvaluationWidgets;
import diyi.book.recite.view.DyReciteNewEvaluationBg;
import diyi.book.recite.view.DyReciteResultListView;

import jalrorix.booksdk.view.ClickReadTabView;
import diyi.book.views.DyScoreGroup;

/**
 * Instances come only from bind, directly or through inflate, so a caller never holds a binding
 * with a missing view.
 */
public final class DyClickNewComponentNewReciteBinding implements ViewBinding {
  /**
   * The view bind was given, kept as a ConstraintLayout because bind casts it before construction;
   * getRoot exposes it through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view bind found under the matching id; bind rejects a null
   * lookup before construction, so each field is non-null.
   */
  @NonNull
  public final View errorBlinkLeft;

  @NonNull
  public final View errorBlinkRight;

  @NonNull
  public final DyReciteNewEvaluationBg followReadEvaluationBg;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView prepareExitBtn;

  @NonNull
  public final TextView prepareExitTxt;

  @NonNull
  public final TextView prepareReciteBtn;

  @NonNull
  public final LottieAnimationView reciteBoom;

  @NonNull
  public final ImageView reciteExitBtn;

  @NonNull
  public final TextView reciteExitTxt;

  @NonNull
  public final DyReciteMagicEvaluationWidgets reciteNewEvaluation;

  @NonNull
  public final DyReciteEvaluationResultView reciteNewEvaluationResult;

  @NonNull
  public final FrameLayout reciteReadEvaluationContainer;

  @NonNull
  public final DyReciteResultListView reciteResultView;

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

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabChoose;

  @NonNull
  public final ClickReadTabView tabClockIn;

  @NonNull
  public final ClickReadTabView tabQuitFollow;

  @NonNull
  public final ClickReadTabView tabResult;

  @NonNull
  public final Space topSpace;

  /**
   * Private so the null checks in bind cannot be bypassed; it only stores the references it is
   * given.
   */
  private DyClickNewComponentNewReciteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View errorBlinkLeft, @NonNull View errorBlinkRight,
      @NonNull DyReciteNewEvaluationBg followReadEvaluationBg, @NonNull ImageView ivMode,
      @NonNull ImageView prepareExitBtn, @NonNull TextView prepareExitTxt,
      @NonNull TextView prepareReciteBtn, @NonNull LottieAnimationView reciteBoom,
      @NonNull ImageView reciteExitBtn, @NonNull TextView reciteExitTxt,
      @NonNull DyReciteMagicEvaluationWidgets reciteNewEvaluation,
      @NonNull DyReciteEvaluationResultView reciteNewEvaluationResult,
      @NonNull FrameLayout reciteReadEvaluationContainer,
      @NonNull DyReciteResultListView reciteResultView, @NonNull TextView reciteTip,
      @NonNull TextView reciteTip1, @NonNull ImageView reciteTipBtn,
      @NonNull TextView reciteTipCount, @NonNull TextView reciteTipTxt,
      @NonNull DyScoreGroup resultScoreGroup, @NonNull ClickReadTabView tabAll,
      @NonNull ImageView tabBg, @NonNull ClickReadTabView tabChoose,
      @NonNull ClickReadTabView tabClockIn, @NonNull ClickReadTabView tabQuitFollow,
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
    this.tabClockIn = tabClockIn;
    this.tabQuitFollow = tabQuitFollow;
    this.tabResult = tabResult;
    this.topSpace = topSpace;
  }

  /**
   * Returns the same root on every call; this is the view a caller adds to a hierarchy or returns
   * from a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent, so the root is left detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static DyClickNewComponentNewReciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. If attachToParent is true, parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static DyClickNewComponentNewReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so that it returns the layout's own
    // root rather than the parent; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dy_click_new_component_new_recite, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated view, which bind
    // requires.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind needs the layout's root itself, since the ids are looked up in its tree.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains every required id, for example a root the caller
   * inflated itself. The root must be a ConstraintLayout, or the cast at construction fails.
   */
  @NonNull
  public static DyClickNewComponentNewReciteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the first view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the error path below; only a full pass
    // through all twenty-seven checks reaches the return.
    missingId: {
      // Lookups run in a fixed order, so only the first missing id is reported. If
      // error_blink_left is present but error_blink_right is not, id still holds error_blink_right
      // at the break, and the message names that id.
      id = R.id.error_blink_left;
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
      DyReciteNewEvaluationBg followReadEvaluationBg = rootView.findViewById(id);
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
      DyReciteMagicEvaluationWidgets reciteNewEvaluation = rootView.findViewById(id);
      if (reciteNewEvaluation == null) {
        break missingId;
      }

      id = R.id.recite_new_evaluation_result;
      DyReciteEvaluationResultView reciteNewEvaluationResult = rootView.findViewById(id);
      if (reciteNewEvaluationResult == null) {
        break missingId;
      }

      id = R.id.recite_read_evaluation_container;
      FrameLayout reciteReadEvaluationContainer = rootView.findViewById(id);
      if (reciteReadEvaluationContainer == null) {
        break missingId;
      }

      id = R.id.recite_result_view;
      DyReciteResultListView reciteResultView = rootView.findViewById(id);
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

      id = R.id.tab_clock_in;
      ClickReadTabView tabClockIn = rootView.findViewById(id);
      if (tabClockIn == null) {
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

      // All twenty-seven lookups succeeded here; the cast is what makes bind throw
      // ClassCastException if the root is some other view type.
      return new DyClickNewComponentNewReciteBinding((ConstraintLayout) rootView, errorBlinkLeft,
          errorBlinkRight, followReadEvaluationBg, ivMode, prepareExitBtn, prepareExitTxt,
          prepareReciteBtn, reciteBoom, reciteExitBtn, reciteExitTxt, reciteNewEvaluation,
          reciteNewEvaluationResult, reciteReadEvaluationContainer, reciteResultView, reciteTip,
          reciteTip1, reciteTipBtn, reciteTipCount, reciteTipTxt, resultScoreGroup, tabAll, tabBg,
          tabChoose, tabClockIn, tabQuitFollow, tabResult, topSpace);
    }
    // Turns the numeric id into its resource name, so the failure names the view instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a binding is either complete or never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
