/*
 * Binds the task_course_calender_item layout, a LinearLayout root with a day TextView and an inner
 * LinearLayout. inflate produces the tree and bind looks up both children by ID, throwing a
 * NullPointerException naming the first missing one.
 */
package com.evvitec.wszs.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.learning.R;

public final class TaskCourseCalenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTV;

  @NonNull
  public final LinearLayout taskLayout;

  /**
   * Private, so instances exist only after both lookups in bind succeeded.
   */
  private TaskCourseCalenderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTV,
      @NonNull LinearLayout taskLayout) {
    this.rootView = rootView;
    this.dayTV = dayTV;
    this.taskLayout = taskLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCourseCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCourseCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build LayoutParams; adding happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_course_calender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCourseCalenderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // dayTV is searched before taskLayout, so if both are absent only the dayTV ID is reported.
    missingId: {
      id = R.id.dayTV;
      TextView dayTV = ViewBindings.findChildViewById(rootView, id);
      if (dayTV == null) {
        break missingId;
      }

      id = R.id.taskLayout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new TaskCourseCalenderItemBinding((LinearLayout) rootView, dayTV, taskLayout);
    }
    // Reached only after a break, with id set to the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
