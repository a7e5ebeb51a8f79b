/*
 * Binds the real-question guide layout: two tip text views, a shaped container, an indicator view,
 * a try button and an included practice layout, all under a ConstraintLayout root. inflate builds
 * R.layout.app_guide_real_question and passes the root to bind. bind resolves the children in a
 * fixed order, hands the included layout's root to that layout's own binding, and stores the
 * resulting nested binding as a field. The root itself is exposed twice, as rootView and as
 * bgLayout.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeLinearLayout;
import com.syvora.shape.WsShapeTextView;

public final class AppGuideRealQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvTipsOne;

  @NonNull
  public final AppCompatTextView actvTipsTwo;

  /**
   * The same object as rootView; bind casts the root instead of looking this up by id.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final WsShapeLinearLayout flContainer;

  /**
   * Holds a nested binding object rather than a view, so the included layout's views are reached
   * through this field's members.
   */
  @NonNull
  public final IncludeRealQuestionPracticeBinding iQuestionPractice;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vIndicator;

  @NonNull
  public final WsShapeTextView wstvTryBtn;

  private AppGuideRealQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvTipsOne, @NonNull AppCompatTextView actvTipsTwo,
      @NonNull ConstraintLayout bgLayout, @NonNull WsShapeLinearLayout flContainer,
      @NonNull IncludeRealQuestionPracticeBinding iQuestionPractice, @NonNull View vIndicator,
      @NonNull WsShapeTextView wstvTryBtn) {
    this.rootView = rootView;
    this.actvTipsOne = actvTipsOne;
    this.actvTipsTwo = actvTipsTwo;
    this.bgLayout = bgLayout;
    this.flContainer = flContainer;
    this.iQuestionPractice = iQuestionPractice;
    this.vIndicator = vIndicator;
    this.wstvTryBtn = wstvTryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGuideRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach step; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGuideRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.app_guide_real_question, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGuideRealQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a break, id holds the id of the view that was not found, because each step sets it before
    // the lookup.
    missingId: {
      id = R.id.actv_tips_one;
      AppCompatTextView actvTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (actvTipsOne == null) {
        break missingId;
      }

      id = R.id.actv_tips_two;
      AppCompatTextView actvTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (actvTipsTwo == null) {
        break missingId;
      }

      // No id is involved here, so nothing can be missing at this step. A root that is not a
      // ConstraintLayout throws ClassCastException before any later lookup runs.
      ConstraintLayout bgLayout = (ConstraintLayout) rootView;

      id = R.id.fl_container;
      WsShapeLinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.i_question_practice;
      // Only the root of the included layout is found here, as a plain View; its inner views are
      // resolved by the call below.
      View iQuestionPractice = ViewBindings.findChildViewById(rootView, id);
      if (iQuestionPractice == null) {
        break missingId;
      }
      // The nested bind runs before v_indicator and wstv_try_btn are checked. Any failure it
      // raises for views inside the included layout surfaces from this line, not from the
      // missingId path below.
      IncludeRealQuestionPracticeBinding binditQuestionPractice = IncludeRealQuestionPracticeBinding.bind(iQuestionPractice);

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.wstv_try_btn;
      WsShapeTextView wstvTryBtn = ViewBindings.findChildViewById(rootView, id);
      if (wstvTryBtn == null) {
        break missingId;
      }

      // bgLayout and the cast root are the same object, passed twice to fill both fields.
      return new AppGuideRealQuestionBinding((ConstraintLayout) rootView, actvTipsOne, actvTipsTwo,
          bgLayout, flContainer, binditQuestionPractice, vIndicator, wstvTryBtn);
    }
    // Maps the int id to its resource entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
