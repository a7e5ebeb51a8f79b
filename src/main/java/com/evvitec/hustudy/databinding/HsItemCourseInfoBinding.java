/*
 * Binds the hs_item_course_info layout, whose root is a CourseItemContainer with no child views
 * bound by id, so the binding holds only the root.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvitec.hustudy.R;
import com.evvitec.hustudy.ui.courselist.CourseItemContainer;

public final class HsItemCourseInfoBinding implements ViewBinding {
  /**
   * Typed as the custom container, so callers reach its methods through getRoot without a cast.
   */
  @NonNull
  private final CourseItemContainer rootView;

  private HsItemCourseInfoBinding(@NonNull CourseItemContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CourseItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HsItemCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsItemCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hs_item_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsItemCourseInfoBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation; a
    // root of any other class throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HsItemCourseInfoBinding((CourseItemContainer) rootView);
  }
}
