/*
 * Binds the click_new_component_repeat_pro layout using the same seven ids, types and lookup order
 * as the repeat-base binding. Both layouts must therefore keep every one of those ids for bind to
 * succeed. inflate creates the tree and always routes its root through bind. bind either builds an
 * instance whose fields are all non-null, or throws on the first missing id.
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

public final class ClickNewComponentRepeatProBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot.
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
   * Only bind calls this, after checking every view for null, so the constructor just stores the
   * references.
   */
  private ClickNewComponentRepeatProBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the root object as bind received it.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add the root to a container itself.
   */
  @NonNull
  public static ClickNewComponentRepeatProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentRepeatProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that attachment depends solely on attachToParent, while parent still
    // supplies layout params; a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.click_new_component_repeat_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in field order. A view that exists under the
   * id but has another class raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ClickNewComponentRepeatProBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Any break jumps to the error path after this block; the normal exit is the return inside it.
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

      // Casting the root last means a non-ConstraintLayout root is detected only after all seven
      // children were found.
      return new ClickNewComponentRepeatProBinding((ConstraintLayout) rootView,
          ivClickNewModeRepeatBack, ivMode, ivRepeatStepTipsGif, ivStartOrPause, rlClickNewStep,
          shadowView, tvStepsText);
    }
    // Because id is updated before each lookup, the message names the first absent view; a missing
    // iv_mode gives a name ending in id/iv_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
