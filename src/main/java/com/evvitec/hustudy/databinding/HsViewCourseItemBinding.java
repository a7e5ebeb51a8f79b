/*
 * Binds the hs_view_course_item layout by inflating it directly into a caller's ViewGroup, which
 * then serves as the binding's root. inflate attaches the layout content to parent and calls bind
 * on parent; bind can also be used alone on a container that already holds these views. bind
 * fetches the bird and road background images, two CourseTitleView children and seven Guidelines
 * by id. It throws a NullPointerException naming the first one absent, so every field of a
 * returned binding is set.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.hustudy.R;
import com.evvitec.hustudy.ui.courselist.CourseTitleView;

/**
 * Holder for HsViewCourseItem
 */
public final class HsViewCourseItemBinding implements ViewBinding {
  /**
   * Plain View because it is the container bind was given, not a view built by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView acivBird;

  @NonNull
  public final AppCompatImageView acivRoadBg;

  @NonNull
  public final CourseTitleView ctvEnd;

  @NonNull
  public final CourseTitleView ctvInfo;

  @NonNull
  public final Guideline glEndLeft;

  @NonNull
  public final Guideline glEndTop;

  @NonNull
  public final Guideline glIconLeft;

  @NonNull
  public final Guideline glIconTop;

  @NonNull
  public final Guideline glRight1;

  @NonNull
  public final Guideline glTitleLeft;

  @NonNull
  public final Guideline glTitleTop;

  private HsViewCourseItemBinding(@NonNull View rootView, @NonNull AppCompatImageView acivBird,
      @NonNull AppCompatImageView acivRoadBg, @NonNull CourseTitleView ctvEnd,
      @NonNull CourseTitleView ctvInfo, @NonNull Guideline glEndLeft, @NonNull Guideline glEndTop,
      @NonNull Guideline glIconLeft, @NonNull Guideline glIconTop, @NonNull Guideline glRight1,
      @NonNull Guideline glTitleLeft, @NonNull Guideline glTitleTop) {
    this.rootView = rootView;
    this.acivBird = acivBird;
    this.acivRoadBg = acivRoadBg;
    this.ctvEnd = ctvEnd;
    this.ctvInfo = ctvInfo;
    this.glEndLeft = glEndLeft;
    this.glEndTop = glEndTop;
    this.glIconLeft = glIconLeft;
    this.glIconTop = glIconTop;
    this.glRight1 = glRight1;
    this.glTitleLeft = glTitleLeft;
    this.glTitleTop = glTitleTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation: the layout must go into a real container, and a
    // null one fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the content at once, so there is no
    // detached mode, and each call adds another copy of the views to parent.
    inflater.inflate(R.layout.hs_view_course_item, parent);
    // The bound views now sit beneath parent, so parent is what bind searches and what getRoot
    // later returns.
    return bind(parent);
  }

  @NonNull
  public static HsViewCourseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in field order and stop at the first null; if both aciv_bird and gl_title_top
    // are absent, only aciv_bird is named below.
    missingId: {
      id = R.id.aciv_bird;
      AppCompatImageView acivBird = ViewBindings.findChildViewById(rootView, id);
      if (acivBird == null) {
        break missingId;
      }

      id = R.id.aciv_road_bg;
      AppCompatImageView acivRoadBg = ViewBindings.findChildViewById(rootView, id);
      if (acivRoadBg == null) {
        break missingId;
      }

      id = R.id.ctv_end;
      CourseTitleView ctvEnd = ViewBindings.findChildViewById(rootView, id);
      if (ctvEnd == null) {
        break missingId;
      }

      id = R.id.ctv_info;
      CourseTitleView ctvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctvInfo == null) {
        break missingId;
      }

      id = R.id.gl_end_left;
      // Guidelines count as required views too: dropping any of the seven from the layout makes
      // bind throw.
      Guideline glEndLeft = ViewBindings.findChildViewById(rootView, id);
      if (glEndLeft == null) {
        break missingId;
      }

      id = R.id.gl_end_top;
      Guideline glEndTop = ViewBindings.findChildViewById(rootView, id);
      if (glEndTop == null) {
        break missingId;
      }

      id = R.id.gl_icon_left;
      Guideline glIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (glIconLeft == null) {
        break missingId;
      }

      id = R.id.gl_icon_top;
      Guideline glIconTop = ViewBindings.findChildViewById(rootView, id);
      if (glIconTop == null) {
        break missingId;
      }

      id = R.id.gl_right_1;
      Guideline glRight1 = ViewBindings.findChildViewById(rootView, id);
      if (glRight1 == null) {
        break missingId;
      }

      id = R.id.gl_title_left;
      Guideline glTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (glTitleLeft == null) {
        break missingId;
      }

      id = R.id.gl_title_top;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      // No cast here, so any View can serve as root as long as it contains all eleven ids.
      return new HsViewCourseItemBinding(rootView, acivBird, acivRoadBg, ctvEnd, ctvInfo,
          glEndLeft, glEndTop, glIconLeft, glIconTop, glRight1, glTitleLeft, glTitleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
