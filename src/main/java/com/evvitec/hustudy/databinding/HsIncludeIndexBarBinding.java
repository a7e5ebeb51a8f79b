/*
 * Binds the hs_include_index_bar layout, a ConstraintLayout holding three image views, three text
 * views and six guidelines. HsActivityCourseListBinding.bind calls bind here on the view it finds
 * as i_bar_container, so a missing child of this bar also aborts the enclosing screen's binding.
 * When inflated on its own, it follows the same inflate-then-bind path as the screen bindings.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.hustudy.R;

public final class HsIncludeIndexBarBinding implements ViewBinding {
  /**
   * Exposed through getRoot; when bound as an include, this is the view found under
   * i_bar_container in the parent layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivCalendar;

  @NonNull
  public final AppCompatImageView acivMedal;

  @NonNull
  public final AppCompatImageView acivReport;

  @NonNull
  public final AppCompatTextView actvCalender;

  @NonNull
  public final AppCompatTextView actvMedal;

  @NonNull
  public final AppCompatTextView actvReport;

  /**
   * Guidelines are views in the hierarchy, so each of the six must be present by id just like the
   * visible views, even if callers never touch them.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glLeftMedal;

  @NonNull
  public final Guideline glLeftReport;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glRightMedal;

  @NonNull
  public final Guideline glRightReport;

  /**
   * Private so that only bind, after finding all twelve children, can construct it.
   */
  private HsIncludeIndexBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivCalendar, @NonNull AppCompatImageView acivMedal,
      @NonNull AppCompatImageView acivReport, @NonNull AppCompatTextView actvCalender,
      @NonNull AppCompatTextView actvMedal, @NonNull AppCompatTextView actvReport,
      @NonNull Guideline glLeft, @NonNull Guideline glLeftMedal, @NonNull Guideline glLeftReport,
      @NonNull Guideline glRight, @NonNull Guideline glRightMedal, @NonNull Guideline glRightReport) {
    this.rootView = rootView;
    this.acivCalendar = acivCalendar;
    this.acivMedal = acivMedal;
    this.acivReport = acivReport;
    this.actvCalender = actvCalender;
    this.actvMedal = actvMedal;
    this.actvReport = actvReport;
    this.glLeft = glLeft;
    this.glLeftMedal = glLeftMedal;
    this.glLeftReport = glLeftReport;
    this.glRight = glRight;
    this.glRightMedal = glRightMedal;
    this.glRightReport = glRightReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsIncludeIndexBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsIncludeIndexBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's own root, not the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hs_include_index_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsIncludeIndexBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On each failed lookup the break jumps past the constructor to the throw below, with id still
    // holding the one just searched. For example, with gl_left removed, the six image and text
    // views are found, id is R.id.gl_left, and the remaining five guidelines are never looked up.
    missingId: {
      id = R.id.aciv_calendar;
      AppCompatImageView acivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (acivCalendar == null) {
        break missingId;
      }

      id = R.id.aciv_medal;
      AppCompatImageView acivMedal = ViewBindings.findChildViewById(rootView, id);
      if (acivMedal == null) {
        break missingId;
      }

      id = R.id.aciv_report;
      AppCompatImageView acivReport = ViewBindings.findChildViewById(rootView, id);
      if (acivReport == null) {
        break missingId;
      }

      id = R.id.actv_calender;
      AppCompatTextView actvCalender = ViewBindings.findChildViewById(rootView, id);
      if (actvCalender == null) {
        break missingId;
      }

      id = R.id.actv_medal;
      AppCompatTextView actvMedal = ViewBindings.findChildViewById(rootView, id);
      if (actvMedal == null) {
        break missingId;
      }

      id = R.id.actv_report;
      AppCompatTextView actvReport = ViewBindings.findChildViewById(rootView, id);
      if (actvReport == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_left_medal;
      Guideline glLeftMedal = ViewBindings.findChildViewById(rootView, id);
      if (glLeftMedal == null) {
        break missingId;
      }

      id = R.id.gl_left_report;
      Guideline glLeftReport = ViewBindings.findChildViewById(rootView, id);
      if (glLeftReport == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.gl_right_medal;
      Guideline glRightMedal = ViewBindings.findChildViewById(rootView, id);
      if (glRightMedal == null) {
        break missingId;
      }

      id = R.id.gl_right_report;
      Guideline glRightReport = ViewBindings.findChildViewById(rootView, id);
      if (glRightReport == null) {
        break missingId;
      }

      // All twelve children were found; the cast requires the root passed in, i_bar_container when
      // included, to be a ConstraintLayout.
      return new HsIncludeIndexBarBinding((ConstraintLayout) rootView, acivCalendar, acivMedal,
          acivReport, actvCalender, actvMedal, actvReport, glLeft, glLeftMedal, glLeftReport,
          glRight, glRightMedal, glRightReport);
    }
    // The resource name, not the raw integer, goes into the message, so the exception text tells
    // which id from this layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
