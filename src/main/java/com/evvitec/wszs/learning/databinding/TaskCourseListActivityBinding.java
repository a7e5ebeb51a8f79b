/*
 * Binds the task course list screen layout, whose root is a LinearLayout. bind searches for seven
 * children in declaration order and returns the binding once all are found. The first id that is
 * not found stops the search and is reported in a NullPointerException. The inflate overloads only
 * create the view tree and hand it to bind.
 */
package com.evvitec.wszs.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.learning.R;

public final class TaskCourseListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Toolbar innerToolbar;

  @NonNull
  public final ImageView leftIV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightIV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView todayTV;

  private TaskCourseListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull Toolbar innerToolbar, @NonNull ImageView leftIV,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rightIV, @NonNull TextView titleTV,
      @NonNull TextView todayTV) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.innerToolbar = innerToolbar;
    this.leftIV = leftIV;
    this.recyclerView = recyclerView;
    this.rightIV = rightIV;
    this.titleTV = titleTV;
    this.todayTV = todayTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCourseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCourseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.task_course_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCourseListActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup assigns id first, so the block can exit with a break while id still names the
    // child that was missing. For example, if leftIV is absent, recyclerView, rightIV, titleTV and
    // todayTV are never searched.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The layout id is inner_toolbar while the field is innerToolbar; the lookup follows the
      // layout id, so renaming the field changes nothing here.
      id = R.id.inner_toolbar;
      Toolbar innerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (innerToolbar == null) {
        break missingId;
      }

      id = R.id.leftIV;
      ImageView leftIV = ViewBindings.findChildViewById(rootView, id);
      if (leftIV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightIV;
      ImageView rightIV = ViewBindings.findChildViewById(rootView, id);
      if (rightIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.todayTV;
      TextView todayTV = ViewBindings.findChildViewById(rootView, id);
      if (todayTV == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new TaskCourseListActivityBinding((LinearLayout) rootView, backImage, innerToolbar,
          leftIV, recyclerView, rightIV, titleTV, todayTV);
    }
    // Reached only by a break; getResourceName turns the leftover numeric id into its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
