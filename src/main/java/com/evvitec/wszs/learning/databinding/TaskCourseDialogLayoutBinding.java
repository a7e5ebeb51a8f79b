/*
 * Binds the task course dialog layout. After inflation, bind looks up the close icon, content
 * layout, list and title by id in that order and stores them with the root. The root is held
 * twice: privately for getRoot and publicly as rootView, both the same view object. A missing
 * child ends the search and throws with that id's resource name.
 */
package com.evvitec.wszs.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.learning.R;

public final class TaskCourseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIconIV;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleTV;

  private TaskCourseDialogLayoutBinding(@NonNull RelativeLayout root,
      @NonNull ImageView closeIconIV, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootView,
      @NonNull TextView titleTV) {
    this.root = root;
    this.closeIconIV = closeIconIV;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskCourseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCourseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root joins the parent solely through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.task_course_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCourseDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it on the first child that returned null.
    missingId: {
      id = R.id.closeIconIV;
      ImageView closeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIconIV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself becomes the rootView field by a cast instead of a lookup, so both fields
      // hold one object. If the root is not a RelativeLayout, this throws ClassCastException
      // before titleTV is ever searched.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new TaskCourseDialogLayoutBinding((RelativeLayout) rootView, closeIconIV,
          contentLayout, recyclerView, rootView1, titleTV);
    }
    // Reached only by a break from the labelled block; the exception reports the resource name of
    // the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
