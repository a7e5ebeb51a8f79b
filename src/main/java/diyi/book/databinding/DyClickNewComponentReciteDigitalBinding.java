/*
 * Gives typed, non-null handles to ten views of the dy_click_new_component_recite_digital layout,
 * so callers need no lookups of their own. A caller either inflates the layout through one of the
 * two inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * finds each view by id and throws as soon as one is absent. The constructor is private and only
 * bind calls it, so every field is set once and is never null afterwards.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;
import diyi.book.views.DyHollowOutShadowView;
import diyi.book.views.DyLabelView;
import diyi.book.views.DyNewTextPathView;
import diyi.book.views.DyReciteDigitalEvaluationWidgets;

public final class DyClickNewComponentReciteDigitalBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot, as ViewBinding
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View errorBlinkLeft;

  @NonNull
  public final View errorBlinkRight;

  @NonNull
  public final ImageView newReciteExit;

  @NonNull
  public final ImageView quitImg;

  @NonNull
  public final TextView quitTxt;

  @NonNull
  public final DyReciteDigitalEvaluationWidgets reciteEvaluation;

  @NonNull
  public final FrameLayout reciteReadEvaluationContainer;

  @NonNull
  public final DyLabelView reciteSuccessTimes;

  @NonNull
  public final DyHollowOutShadowView shadowView;

  @NonNull
  public final DyNewTextPathView textPathView;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private DyClickNewComponentReciteDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View errorBlinkLeft, @NonNull View errorBlinkRight, @NonNull ImageView newReciteExit,
      @NonNull ImageView quitImg, @NonNull TextView quitTxt,
      @NonNull DyReciteDigitalEvaluationWidgets reciteEvaluation,
      @NonNull FrameLayout reciteReadEvaluationContainer,
      @NonNull DyLabelView reciteSuccessTimes, @NonNull DyHollowOutShadowView shadowView,
      @NonNull DyNewTextPathView textPathView) {
    this.rootView = rootView;
    this.errorBlinkLeft = errorBlinkLeft;
    this.errorBlinkRight = errorBlinkRight;
    this.newReciteExit = newReciteExit;
    this.quitImg = quitImg;
    this.quitTxt = quitTxt;
    this.reciteEvaluation = reciteEvaluation;
    this.reciteReadEvaluationContainer = reciteReadEvaluationContainer;
    this.reciteSuccessTimes = reciteSuccessTimes;
    this.shadowView = shadowView;
    this.textPathView = textPathView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewComponentReciteDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewComponentReciteDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.dy_click_new_component_recite_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewComponentReciteDigitalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block, so only the first
    // missing view is reported even if several are absent. When all ten are found, the method
    // returns from inside the block and never reaches the throw.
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

      id = R.id.newReciteExit;
      ImageView newReciteExit = rootView.findViewById(id);
      if (newReciteExit == null) {
        break missingId;
      }

      id = R.id.quit_img;
      ImageView quitImg = rootView.findViewById(id);
      if (quitImg == null) {
        break missingId;
      }

      id = R.id.quit_txt;
      TextView quitTxt = rootView.findViewById(id);
      if (quitTxt == null) {
        break missingId;
      }

      id = R.id.recite_evaluation;
      DyReciteDigitalEvaluationWidgets reciteEvaluation = rootView.findViewById(id);
      if (reciteEvaluation == null) {
        break missingId;
      }

      id = R.id.recite_read_evaluation_container;
      FrameLayout reciteReadEvaluationContainer = rootView.findViewById(id);
      if (reciteReadEvaluationContainer == null) {
        break missingId;
      }

      id = R.id.recite_success_times;
      DyLabelView reciteSuccessTimes = rootView.findViewById(id);
      if (reciteSuccessTimes == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      DyHollowOutShadowView shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.text_path_view;
      DyNewTextPathView textPathView = rootView.findViewById(id);
      if (textPathView == null) {
        break missingId;
      }

      // The cast expects the root itself to be a ConstraintLayout. Any other root type raises
      // ClassCastException here, after every lookup has already succeeded.
      return new DyClickNewComponentReciteDigitalBinding((ConstraintLayout) rootView,
          errorBlinkLeft, errorBlinkRight, newReciteExit, quitImg, quitTxt, reciteEvaluation,
          reciteReadEvaluationContainer, reciteSuccessTimes, shadowView, textPathView);
    }
    // getResourceName turns the numeric id of the failed lookup into its full "package:type/entry"
    // name, so a missing quit_txt is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
