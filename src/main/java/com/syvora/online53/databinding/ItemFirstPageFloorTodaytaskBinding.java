/*
 * Binds one today-task floor layout: a top divider and a ToDayTaskView under a LinearLayout root.
 * A caller either inflates the layout through the two inflate methods, which both finish in bind,
 * or hands bind an existing root. bind looks up both children, stores them in final fields, and
 * throws a NullPointerException naming the first one it could not find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

import com.syvora.online53.home.ui.firstpage.ToDayTaskView;

public final class ItemFirstPageFloorTodaytaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToDayTaskView taskView;

  @NonNull
  public final View topDivider;

  private ItemFirstPageFloorTodaytaskBinding(@NonNull LinearLayout rootView,
      @NonNull ToDayTaskView taskView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.taskView = taskView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorTodaytaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorTodaytaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only decides the layout params. Attaching is always done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_first_page_floor_todaytask, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorTodaytaskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.taskView;
      ToDayTaskView taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Both lookups succeeded. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new ItemFirstPageFloorTodaytaskBinding((LinearLayout) rootView, taskView, topDivider);
    }
    // For example, if taskView was found but topDivider was not, id is R.id.topDivider and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
