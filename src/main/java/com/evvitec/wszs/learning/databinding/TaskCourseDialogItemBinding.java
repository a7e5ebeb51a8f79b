/*
 * Wraps the task course dialog item layout so callers reach its six children through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind searches the tree for each
 * required id in turn, then either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.evvitec.wszs.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.learning.R;

public final class TaskCourseDialogItemBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to RelativeLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView fooTV;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final TextView titleTV;

  private TaskCourseDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView contentTV,
      @NonNull TextView fooTV, @NonNull TextView messageTV, @NonNull TextView taskBtn,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentTV = contentTV;
    this.fooTV = fooTV;
    this.messageTV = messageTV;
    this.taskBtn = taskBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCourseDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCourseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build the root's layout params from it.
    // The false keeps the root detached, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.task_course_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCourseDialogItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so after a break id holds the first id that was not
    // found. For example, if contentTV is absent, the search stops there and the later ids are
    // never tried.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.fooTV;
      TextView fooTV = ViewBindings.findChildViewById(rootView, id);
      if (fooTV == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.taskBtn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new TaskCourseDialogItemBinding((RelativeLayout) rootView, contentLayout, contentTV,
          fooTV, messageTV, taskBtn, titleTV);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
