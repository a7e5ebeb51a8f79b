/*
 * Maps the click_new_component_repeat_base layout to seven typed fields. It uses the same
 * inflate-then-bind path as the other bindings: bind resolves each id in order and throws on the
 * first one missing. Otherwise it casts the root to ConstraintLayout and stores it with the
 * children. rlClickNewStep is a second ConstraintLayout found by id like any other child, unlike
 * the root, which is cast rather than searched for.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.HollowOutShadowView;
import com.jalrorix.commonlib.view.WordForWordTextView;

import diyi.book.R;


import jalrorix.booksdk.view.ClickReadTabView;

public final class ClickNewComponentRepeatBaseBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and distinct in handling from rlClickNewStep,
   * which bind finds by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClickNewModeRepeatBack;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivRepeatStepTipsGif;

  @NonNull
  public final ClickReadTabView ivStartOrPause;

  @NonNull
  public final ConstraintLayout rlClickNewStep;

  @NonNull
  public final HollowOutShadowView shadowView;

  @NonNull
  public final WordForWordTextView tvStepsText;

  /**
   * Private; bind is the only caller and has already ensured none of these arguments is null.
   */
  private ClickNewComponentRepeatBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClickNewModeRepeatBack, @NonNull ImageView ivMode,
      @NonNull ImageView ivRepeatStepTipsGif, @NonNull ClickReadTabView ivStartOrPause,
      @NonNull ConstraintLayout rlClickNewStep, @NonNull HollowOutShadowView shadowView,
      @NonNull WordForWordTextView tvStepsText) {
    this.rootView = rootView;
    this.ivClickNewModeRepeatBack = ivClickNewModeRepeatBack;
    this.ivMode = ivMode;
    this.ivRepeatStepTipsGif = ivRepeatStepTipsGif;
    this.ivStartOrPause = ivStartOrPause;
    this.rlClickNewStep = rlClickNewStep;
    this.shadowView = shadowView;
    this.tvStepsText = tvStepsText;
  }

  /**
   * Returns the root bind was handed, not a copy.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving the root detached.
   */
  @NonNull
  public static ClickNewComponentRepeatBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentRepeatBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps layout params from parent while letting the
    // addView below control attachment; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.click_new_component_repeat_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The typed lookups throw ClassCastException when an id resolves to a view of another class, for
   * example a plain View under iv_start_or_pause instead of a ClickReadTabView.
   */
  @NonNull
  public static ClickNewComponentRepeatBaseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labelled block lets a single throw site report whichever of the seven lookups failed
    // first.
    missingId: {
      id = R.id.iv_click_new_mode_repeat_back;
      ImageView ivClickNewModeRepeatBack = rootView.findViewById(id);
      if (ivClickNewModeRepeatBack == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_repeat_step_tips_gif;
      ImageView ivRepeatStepTipsGif = rootView.findViewById(id);
      if (ivRepeatStepTipsGif == null) {
        break missingId;
      }

      id = R.id.iv_start_or_pause;
      ClickReadTabView ivStartOrPause = rootView.findViewById(id);
      if (ivStartOrPause == null) {
        break missingId;
      }

      id = R.id.rl_click_new_step;
      ConstraintLayout rlClickNewStep = rootView.findViewById(id);
      if (rlClickNewStep == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      HollowOutShadowView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_steps_text;
      WordForWordTextView tvStepsText = rootView.findViewById(id);
      if (tvStepsText == null) {
        break missingId;
      }

      // The cast of rootView comes after all lookups, so a non-ConstraintLayout root is reported
      // only once every child id has resolved.
      return new ClickNewComponentRepeatBaseBinding((ConstraintLayout) rootView,
          ivClickNewModeRepeatBack, ivMode, ivRepeatStepTipsGif, ivStartOrPause, rlClickNewStep,
          shadowView, tvStepsText);
    }
    // id still holds the failed lookup's value; if tv_steps_text is the first one missing, the
    // message ends in id/tv_steps_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
