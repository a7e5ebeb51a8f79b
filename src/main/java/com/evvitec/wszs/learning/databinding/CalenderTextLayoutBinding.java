/*
 * Binds the calender_text_layout views: a FrameLayout root containing two TextViews and a
 * LinearLayout. inflate builds the tree and bind finds the three children by ID, throwing a
 * NullPointerException with the resource name of the first one missing.
 */
package com.evvitec.wszs.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.learning.R;

public final class CalenderTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final LinearLayout taskItemLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * Private; reached only from bind once all three lookups returned non-null views.
   */
  private CalenderTextLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTV,
      @NonNull LinearLayout taskItemLayout, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.taskItemLayout = taskItemLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalenderTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; the add happens next and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calender_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalenderTextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id set to the ID being searched for, which the lines after the block
    // turn into the message.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.taskItemLayout;
      LinearLayout taskItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskItemLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new CalenderTextLayoutBinding((FrameLayout) rootView, contentTV, taskItemLayout,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
