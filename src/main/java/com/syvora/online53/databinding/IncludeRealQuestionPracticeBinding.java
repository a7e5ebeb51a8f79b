/*
 * Inflates include_real_question_practice, a ConstraintLayout holding eight bound views of mixed
 * types: AppCompat image and text views, a WsShapeTextView, a WsShapeView and two androidx legacy
 * Space views. Both inflate overloads pass the new root to bind. bind looks the eight ids up in
 * field order and throws on the first one that is absent, so only a complete set reaches the
 * private constructor. Field names are camel-case forms of the snake_case ids, such as
 * acivIcPractice for aciv_ic_practice.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeTextView;
import com.syvora.shape.WsShapeView;

public final class IncludeRealQuestionPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcPractice;

  @NonNull
  public final WsShapeTextView actvPracticeBtn;

  @NonNull
  public final AppCompatTextView actvPracticeCount;

  @NonNull
  public final AppCompatTextView actvPracticeProgress;

  @NonNull
  public final AppCompatTextView actvTitle;

  /**
   * glLine and sBottom are bound as Space views, which draw nothing, yet they are still required:
   * a layout without them makes bind throw.
   */
  @NonNull
  public final Space glLine;

  /**
   * Typed as WsShapeView. The view declared in the layout for pb_progress_bar must be that class
   * or a subclass, or assigning the lookup result in bind throws ClassCastException; the same
   * holds for every other field's type.
   */
  @NonNull
  public final WsShapeView pbProgressBar;

  @NonNull
  public final Space sBottom;

  private IncludeRealQuestionPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcPractice, @NonNull WsShapeTextView actvPracticeBtn,
      @NonNull AppCompatTextView actvPracticeCount,
      @NonNull AppCompatTextView actvPracticeProgress, @NonNull AppCompatTextView actvTitle,
      @NonNull Space glLine, @NonNull WsShapeView pbProgressBar, @NonNull Space sBottom) {
    this.rootView = rootView;
    this.acivIcPractice = acivIcPractice;
    this.actvPracticeBtn = actvPracticeBtn;
    this.actvPracticeCount = actvPracticeCount;
    this.actvPracticeProgress = actvPracticeProgress;
    this.actvTitle = actvTitle;
    this.glLine = glLine;
    this.pbProgressBar = pbProgressBar;
    this.sBottom = sBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRealQuestionPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRealQuestionPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. The actual attaching happens below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_real_question_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRealQuestionPracticeBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    // Lookups run as aciv_ic_practice, actv_practice_btn, actv_practice_count,
    // actv_practice_progress, actv_title, gl_line, pb_progress_bar, s_bottom. For example, if only
    // s_bottom is absent, seven lookups succeed and the message names s_bottom.
    missingId: {
      id = R.id.aciv_ic_practice;
      AppCompatImageView acivIcPractice = ViewBindings.findChildViewById(rootView, id);
      if (acivIcPractice == null) {
        break missingId;
      }

      id = R.id.actv_practice_btn;
      WsShapeTextView actvPracticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvPracticeBtn == null) {
        break missingId;
      }

      id = R.id.actv_practice_count;
      AppCompatTextView actvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (actvPracticeCount == null) {
        break missingId;
      }

      id = R.id.actv_practice_progress;
      AppCompatTextView actvPracticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (actvPracticeProgress == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.gl_line;
      Space glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.pb_progress_bar;
      WsShapeView pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.s_bottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // eight lookups have succeeded.
      return new IncludeRealQuestionPracticeBinding((ConstraintLayout) rootView, acivIcPractice,
          actvPracticeBtn, actvPracticeCount, actvPracticeProgress, actvTitle, glLine, pbProgressBar,
          sBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
