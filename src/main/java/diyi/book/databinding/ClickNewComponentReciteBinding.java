/*
 * Gives typed, non-null handles to the views of the click_new_component_recite layout so callers
 * need no lookups of their own. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds twelve child views by id and stops at the first one that is absent, throwing
 * an error that names it. Otherwise it casts the root to ConstraintLayout and hands everything to
 * the private constructor. Fields are final, so a binding always points at the one tree it was
 * built from.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrorix.commonlib.view.HollowOutShadowView;

import diyi.book.R;


import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.LabelView;
import jalrorix.booksdk.view.NewTextPathView;

public final class ClickNewComponentReciteBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and reached through getRoot; the children below are
   * all descendants of it or the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View errorBlinkLeft;

  @NonNull
  public final View errorBlinkRight;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LottieAnimationView reciteBoom;

  @NonNull
  public final FrameLayout reciteReadEvaluationContainer;

  @NonNull
  public final LabelView reciteSuccessTimes;

  @NonNull
  public final HollowOutShadowView shadowView;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ClickReadTabView tabGuide;

  @NonNull
  public final ClickReadTabView tabQuit;

  @NonNull
  public final NewTextPathView textPathView;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private ClickNewComponentReciteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View errorBlinkLeft, @NonNull View errorBlinkRight, @NonNull ImageView ivMode,
      @NonNull LottieAnimationView reciteBoom,
      @NonNull FrameLayout reciteReadEvaluationContainer, @NonNull LabelView reciteSuccessTimes,
      @NonNull HollowOutShadowView shadowView, @NonNull ImageView tabBg,
      @NonNull ClickReadTabView tabGuide, @NonNull ClickReadTabView tabQuit,
      @NonNull NewTextPathView textPathView, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.errorBlinkLeft = errorBlinkLeft;
    this.errorBlinkRight = errorBlinkRight;
    this.ivMode = ivMode;
    this.reciteBoom = reciteBoom;
    this.reciteReadEvaluationContainer = reciteReadEvaluationContainer;
    this.reciteSuccessTimes = reciteSuccessTimes;
    this.shadowView = shadowView;
    this.tabBg = tabBg;
    this.tabGuide = tabGuide;
    this.tabQuit = tabQuit;
    this.textPathView = textPathView;
    this.topSpace = topSpace;
  }

  /**
   * Returns the same object bind was given, not a copy, so changes made through it show in the
   * live view tree.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent-derived layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ClickNewComponentReciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the explicit addView below, so the returned root is the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.click_new_component_recite, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, and the typed assignment throws
   * ClassCastException when a view has the right id but the wrong class. Lookups run in a fixed
   * order, so if both tab_bg and top_space are absent, the error names tab_bg.
   */
  @NonNull
  public static ClickNewComponentReciteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Leaving this labelled block by break is the only path to the throw below; when every view is
    // found, the method returns from inside it.
    missingId: {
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

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.recite_boom;
      LottieAnimationView reciteBoom = rootView.findViewById(id);
      if (reciteBoom == null) {
        break missingId;
      }

      id = R.id.recite_read_evaluation_container;
      FrameLayout reciteReadEvaluationContainer = rootView.findViewById(id);
      if (reciteReadEvaluationContainer == null) {
        break missingId;
      }

      id = R.id.recite_success_times;
      LabelView reciteSuccessTimes = rootView.findViewById(id);
      if (reciteSuccessTimes == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      HollowOutShadowView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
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

      id = R.id.tab_quit;
      ClickReadTabView tabQuit = rootView.findViewById(id);
      if (tabQuit == null) {
        break missingId;
      }

      id = R.id.text_path_view;
      NewTextPathView textPathView = rootView.findViewById(id);
      if (textPathView == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // The root cast happens only after all twelve children were found, and it throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ClickNewComponentReciteBinding((ConstraintLayout) rootView, errorBlinkLeft,
          errorBlinkRight, ivMode, reciteBoom, reciteReadEvaluationContainer, reciteSuccessTimes,
          shadowView, tabBg, tabGuide, tabQuit, textPathView, topSpace);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form, so a missing iv_mode yields a name ending in id/iv_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
