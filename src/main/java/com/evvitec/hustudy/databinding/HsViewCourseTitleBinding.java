/*
 * Binds the hs_view_course_title layout by inflating it straight into a caller's ViewGroup, which
 * then becomes the binding's root. inflate attaches the layout content to parent and passes parent
 * to bind; bind can also be used alone on any container that already holds these views. bind
 * fetches eighteen views by id: lock and medal images, the title text, a Barrier, eleven
 * Guidelines, a TitleTagView and the index and time WsShapeTextViews. The first one not found ends
 * binding with a NullPointerException naming its id, so a returned binding never has a null field.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.hustudy.R;
import com.evvitec.hustudy.ui.courselist.TitleTagView;

/**
 * Holder for HsViewCourseTitle
 */
public final class HsViewCourseTitleBinding implements ViewBinding {
  /**
   * Plain View because it is whatever container bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView acivLock;

  @NonNull
  public final AppCompatImageView acivMedal;

  @NonNull
  public final AppCompatTextView actvCourseTitle;

  /**
   * Barrier and Guideline are ConstraintLayout helper views that draw nothing, yet bind treats
   * them as required just like the visible views.
   */
  @NonNull
  public final Barrier bBottom;

  @NonNull
  public final Guideline glLeft1;

  @NonNull
  public final Guideline glLeft2;

  @NonNull
  public final Guideline glLeft3;

  @NonNull
  public final Guideline glLeft4;

  @NonNull
  public final Guideline glRight1;

  @NonNull
  public final Guideline glRight2;

  @NonNull
  public final Guideline glRight3;

  @NonNull
  public final Guideline glRight4;

  @NonNull
  public final Guideline glTop1;

  @NonNull
  public final Guideline glTop2;

  @NonNull
  public final Guideline glTop3;

  @NonNull
  public final TitleTagView ttvTag;

  @NonNull
  public final WsShapeTextView wstvCourseIndex;

  @NonNull
  public final WsShapeTextView wstvCourseTime;

  /**
   * Only stores the references; bind calls it after every lookup has succeeded, so no argument is
   * null.
   */
  private HsViewCourseTitleBinding(@NonNull View rootView, @NonNull AppCompatImageView acivLock,
      @NonNull AppCompatImageView acivMedal, @NonNull AppCompatTextView actvCourseTitle,
      @NonNull Barrier bBottom, @NonNull Guideline glLeft1, @NonNull Guideline glLeft2,
      @NonNull Guideline glLeft3, @NonNull Guideline glLeft4, @NonNull Guideline glRight1,
      @NonNull Guideline glRight2, @NonNull Guideline glRight3, @NonNull Guideline glRight4,
      @NonNull Guideline glTop1, @NonNull Guideline glTop2, @NonNull Guideline glTop3,
      @NonNull TitleTagView ttvTag, @NonNull WsShapeTextView wstvCourseIndex,
      @NonNull WsShapeTextView wstvCourseTime) {
    this.rootView = rootView;
    this.acivLock = acivLock;
    this.acivMedal = acivMedal;
    this.actvCourseTitle = actvCourseTitle;
    this.bBottom = bBottom;
    this.glLeft1 = glLeft1;
    this.glLeft2 = glLeft2;
    this.glLeft3 = glLeft3;
    this.glLeft4 = glLeft4;
    this.glRight1 = glRight1;
    this.glRight2 = glRight2;
    this.glRight3 = glRight3;
    this.glRight4 = glRight4;
    this.glTop1 = glTop1;
    this.glTop2 = glTop2;
    this.glTop3 = glTop3;
    this.ttvTag = ttvTag;
    this.wstvCourseIndex = wstvCourseIndex;
    this.wstvCourseTime = wstvCourseTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewCourseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked despite the annotation, so a null parent fails here with the message parent before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this inflate call attach the content immediately; calling it again on
    // the same parent adds a second copy of every view.
    inflater.inflate(R.layout.hs_view_course_title, parent);
    // The new views are children of parent, so parent is both the search root for bind and the
    // binding's root.
    return bind(parent);
  }

  @NonNull
  public static HsViewCourseTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups follow field order and stop at the first null; with both aciv_lock and
    // wstv_course_time absent, only aciv_lock is named.
    missingId: {
      id = R.id.aciv_lock;
      // findChildViewById is generic, so a view that has this id but another class fails with
      // ClassCastException on assignment.
      AppCompatImageView acivLock = ViewBindings.findChildViewById(rootView, id);
      if (acivLock == null) {
        break missingId;
      }

      id = R.id.aciv_medal;
      AppCompatImageView acivMedal = ViewBindings.findChildViewById(rootView, id);
      if (acivMedal == null) {
        break missingId;
      }

      id = R.id.actv_course_title;
      AppCompatTextView actvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCourseTitle == null) {
        break missingId;
      }

      id = R.id.b_bottom;
      Barrier bBottom = ViewBindings.findChildViewById(rootView, id);
      if (bBottom == null) {
        break missingId;
      }

      // Each of the eleven Guideline lookups from here to gl_top_3 is required; removing one from
      // the layout makes bind throw.
      id = R.id.gl_left_1;
      Guideline glLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (glLeft1 == null) {
        break missingId;
      }

      id = R.id.gl_left_2;
      Guideline glLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (glLeft2 == null) {
        break missingId;
      }

      id = R.id.gl_left_3;
      Guideline glLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (glLeft3 == null) {
        break missingId;
      }

      id = R.id.gl_left_4;
      Guideline glLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (glLeft4 == null) {
        break missingId;
      }

      id = R.id.gl_right_1;
      Guideline glRight1 = ViewBindings.findChildViewById(rootView, id);
      if (glRight1 == null) {
        break missingId;
      }

      id = R.id.gl_right_2;
      Guideline glRight2 = ViewBindings.findChildViewById(rootView, id);
      if (glRight2 == null) {
        break missingId;
      }

      id = R.id.gl_right_3;
      Guideline glRight3 = ViewBindings.findChildViewById(rootView, id);
      if (glRight3 == null) {
        break missingId;
      }

      id = R.id.gl_right_4;
      Guideline glRight4 = ViewBindings.findChildViewById(rootView, id);
      if (glRight4 == null) {
        break missingId;
      }

      id = R.id.gl_top_1;
      Guideline glTop1 = ViewBindings.findChildViewById(rootView, id);
      if (glTop1 == null) {
        break missingId;
      }

      id = R.id.gl_top_2;
      Guideline glTop2 = ViewBindings.findChildViewById(rootView, id);
      if (glTop2 == null) {
        break missingId;
      }

      id = R.id.gl_top_3;
      Guideline glTop3 = ViewBindings.findChildViewById(rootView, id);
      if (glTop3 == null) {
        break missingId;
      }

      id = R.id.ttv_tag;
      TitleTagView ttvTag = ViewBindings.findChildViewById(rootView, id);
      if (ttvTag == null) {
        break missingId;
      }

      id = R.id.wstv_course_index;
      WsShapeTextView wstvCourseIndex = ViewBindings.findChildViewById(rootView, id);
      if (wstvCourseIndex == null) {
        break missingId;
      }

      id = R.id.wstv_course_time;
      WsShapeTextView wstvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (wstvCourseTime == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View works as root provided it holds all eighteen ids.
      return new HsViewCourseTitleBinding(rootView, acivLock, acivMedal, actvCourseTitle, bBottom,
          glLeft1, glLeft2, glLeft3, glLeft4, glRight1, glRight2, glRight3, glRight4, glTop1,
          glTop2, glTop3, ttvTag, wstvCourseIndex, wstvCourseTime);
    }
    // getResourceName maps the numeric id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
