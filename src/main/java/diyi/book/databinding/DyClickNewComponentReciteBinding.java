/*
 * Binds the views of the dy_click_new_component_recite layout, a different layout from the one
 * above, to fifteen typed fields. The two inflate methods and bind follow the same steps as above:
 * inflate the resource, attach it only on request, then look up each id in a fixed order. A
 * successful lookup of every view builds the binding through the private constructor. The first id
 * not found ends the lookup, and the resource name of that id is reported in a
 * NullPointerException.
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

/**
 * Obtained only through bind or inflate; each field is final and set once from one successful
 * lookup pass.
 */
public final class DyClickNewComponentReciteBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null, since bind returns only after each lookup has succeeded.
   */
  @NonNull
  public final View errorBlinkLeft;

  @NonNull
  public final View errorBlinkRight;

  @NonNull
  public final ImageView fishBg;

  @NonNull
  public final FrameLayout fishLayout;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LabelView label;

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
   * Private, so every instance has passed the null checks in bind; the body only copies the
   * references.
   */
  private DyClickNewComponentReciteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View errorBlinkLeft, @NonNull View errorBlinkRight, @NonNull ImageView fishBg,
      @NonNull FrameLayout fishLayout, @NonNull ImageView ivMode, @NonNull LabelView label,
      @NonNull LottieAnimationView reciteBoom,
      @NonNull FrameLayout reciteReadEvaluationContainer, @NonNull LabelView reciteSuccessTimes,
      @NonNull HollowOutShadowView shadowView, @NonNull ImageView tabBg,
      @NonNull ClickReadTabView tabGuide, @NonNull ClickReadTabView tabQuit,
      @NonNull NewTextPathView textPathView, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.errorBlinkLeft = errorBlinkLeft;
    this.errorBlinkRight = errorBlinkRight;
    this.fishBg = fishBg;
    this.fishLayout = fishLayout;
    this.ivMode = ivMode;
    this.label = label;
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
   * Returns the root passed to bind, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static DyClickNewComponentReciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it without a
   * check.
   */
  @NonNull
  public static DyClickNewComponentReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, and the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dy_click_new_component_recite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the layout root, not the parent, is what lets the ids below be found.
    return bind(root);
  }

  /**
   * Any root holding all fifteen ids works, but it must be a ConstraintLayout for the cast at
   * construction.
   */
  @NonNull
  public static DyClickNewComponentReciteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that could not be found.
    int id;
    // Any null lookup breaks to the error path after this block, skipping the remaining lookups.
    missingId: {
      // Order decides which id is reported when several are missing: if both fish_bg and label are
      // absent, the break at fish_bg comes first and only fish_bg is named.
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

      id = R.id.fish_bg;
      ImageView fishBg = rootView.findViewById(id);
      if (fishBg == null) {
        break missingId;
      }

      id = R.id.fish_layout;
      FrameLayout fishLayout = rootView.findViewById(id);
      if (fishLayout == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.label;
      LabelView label = rootView.findViewById(id);
      if (label == null) {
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

      // Reached only when none of the fifteen lookups returned null.
      return new DyClickNewComponentReciteBinding((ConstraintLayout) rootView, errorBlinkLeft,
          errorBlinkRight, fishBg, fishLayout, ivMode, label, reciteBoom,
          reciteReadEvaluationContainer, reciteSuccessTimes, shadowView, tabBg, tabGuide, tabQuit,
          textPathView, topSpace);
    }
    // The resource name, rather than the raw int, is what makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding with a null field is never returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
