/*
 * Binds the click_new_component_recite_digital layout to ten typed, final fields. Inflation goes
 * through bind, which resolves each child id in turn. The first lookup that returns null ends the
 * search and becomes a NullPointerException naming that id. When all ten are present, the root is
 * cast to ConstraintLayout and passed with them to the private constructor. Callers get either a
 * fully populated binding or an exception, never one with null fields.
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

import com.jalrorix.commonlib.view.HollowOutShadowView;

import diyi.book.R;


import jalrorix.booksdk.view.LabelView;
import jalrorix.booksdk.view.NewTextPathView;
import jalrorix.booksdk.view.ReciteDigitalEvaluationWidgets;

public final class ClickNewComponentReciteDigitalBinding implements ViewBinding {
  /**
   * The layout root, shared with getRoot; every public field below was found inside this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View errorBlinkLeft;

  @NonNull
  public final View errorBlinkRight;

  @NonNull
  public final ImageView quitImg;

  @NonNull
  public final TextView quitTxt;

  @NonNull
  public final ReciteDigitalEvaluationWidgets reciteEvaluation;

  @NonNull
  public final FrameLayout reciteReadEvaluationContainer;

  @NonNull
  public final LabelView reciteSuccessTimes;

  @NonNull
  public final HollowOutShadowView shadowView;

  @NonNull
  public final NewTextPathView textPathView;

  @NonNull
  public final Space topSpace;

  /**
   * Reachable only from bind, so each argument has passed a null check before it is stored here.
   */
  private ClickNewComponentReciteDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View errorBlinkLeft, @NonNull View errorBlinkRight, @NonNull ImageView quitImg,
      @NonNull TextView quitTxt, @NonNull ReciteDigitalEvaluationWidgets reciteEvaluation,
      @NonNull FrameLayout reciteReadEvaluationContainer, @NonNull LabelView reciteSuccessTimes,
      @NonNull HollowOutShadowView shadowView, @NonNull NewTextPathView textPathView,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.errorBlinkLeft = errorBlinkLeft;
    this.errorBlinkRight = errorBlinkRight;
    this.quitImg = quitImg;
    this.quitTxt = quitTxt;
    this.reciteEvaluation = reciteEvaluation;
    this.reciteReadEvaluationContainer = reciteReadEvaluationContainer;
    this.reciteSuccessTimes = reciteSuccessTimes;
    this.shadowView = shadowView;
    this.textPathView = textPathView;
    this.topSpace = topSpace;
  }

  /**
   * Hands back the root bind searched, typed as ConstraintLayout because bind has already cast it.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so nothing is attached and the root
   * carries no parent-based layout params.
   */
  @NonNull
  public static ClickNewComponentReciteDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentReciteDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attachment happens separately below; the inflater still
    // uses parent to size the root's layout params.
    View root = inflater.inflate(R.layout.click_new_component_recite_digital, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, from error_blink_left to top_space. A view found under an
   * expected id but of another class fails with ClassCastException at its assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static ClickNewComponentReciteDigitalBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every break out of this block falls through to the throw; only the return inside it produces
    // a binding.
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
      ReciteDigitalEvaluationWidgets reciteEvaluation = rootView.findViewById(id);
      if (reciteEvaluation == null) {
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

      // The ConstraintLayout cast runs last, so a wrongly typed root is reported only after every
      // child id has resolved.
      return new ClickNewComponentReciteDigitalBinding((ConstraintLayout) rootView, errorBlinkLeft,
          errorBlinkRight, quitImg, quitTxt, reciteEvaluation, reciteReadEvaluationContainer,
          reciteSuccessTimes, shadowView, textPathView, topSpace);
    }
    // Because id is reassigned before each lookup, it names exactly the view that failed; for a
    // missing quit_txt, the message ends in id/quit_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
