/*
 * Binds the root of the dy_click_new_component_repeat_pro layout and seven views found under it to
 * typed public fields. Both inflate overloads end in bind, which resolves each id under the given
 * root and throws, naming the first id it cannot find. Library views such as ClickReadTabView,
 * HollowOutShadowView and WordForWordTextView are looked up in the same way as platform views.
 * Because findViewById is generic, each result is assigned to its declared type without a written
 * cast.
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

public final class DyClickNewComponentRepeatProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClickNewModeRepeatBack;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivRepeatStepTipsGif;

  /**
   * The field type must match the class the layout declares for iv_start_or_pause. A mismatch
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ClickReadTabView ivStartOrPause;

  /**
   * A nested ConstraintLayout, distinct from the root unless the root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout rlClickNewStep;

  @NonNull
  public final HollowOutShadowView shadowView;

  @NonNull
  public final WordForWordTextView tvStepsText;

  private DyClickNewComponentRepeatProBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentRepeatProBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller then adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentRepeatProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens afterwards through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dy_click_new_component_repeat_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentRepeatProBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order is named. On success the method returns from inside the block.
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

      // The root is cast to ConstraintLayout, so bind expects a root of that type and throws
      // ClassCastException otherwise.
      return new DyClickNewComponentRepeatProBinding((ConstraintLayout) rootView,
          ivClickNewModeRepeatBack, ivMode, ivRepeatStepTipsGif, ivStartOrPause, rlClickNewStep,
          shadowView, tvStepsText);
    }
    // id still holds the value last assigned, which is the failed lookup, and getResourceName
    // gives its readable "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
