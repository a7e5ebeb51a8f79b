/*
 * Binds the item_study_list layout, a ConstraintLayout root with two WsAppButton fields and three
 * TextView fields, so callers reach these views through final fields. inflate forwards the new
 * root to bind, and bind can also be called alone on an existing view. In both cases it checks all
 * five children before constructing the object.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;

public final class ItemStudyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton completeBtn;

  @NonNull
  public final WsAppButton gotoPractice;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final TextView taskLabel;

  @NonNull
  public final TextView versionLabel;

  /**
   * Private, so instances only come from bind, after every reference has been checked non-null.
   */
  private ItemStudyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsAppButton completeBtn, @NonNull WsAppButton gotoPractice,
      @NonNull TextView subjectLabel, @NonNull TextView taskLabel, @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.gotoPractice = gotoPractice;
    this.subjectLabel = subjectLabel;
    this.taskLabel = taskLabel;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_study_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run completeBtn, gotoPractice, subjectLabel, taskLabel, versionLabel in that order.
    // The first one not found ends the block with id still set to its ID, and the rest are
    // skipped.
    missingId: {
      id = R.id.completeBtn;
      WsAppButton completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.gotoPractice;
      WsAppButton gotoPractice = ViewBindings.findChildViewById(rootView, id);
      if (gotoPractice == null) {
        break missingId;
      }

      id = R.id.subjectLabel;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.taskLabel;
      TextView taskLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskLabel == null) {
        break missingId;
      }

      id = R.id.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // Only reached when all five children were found; the root is cast to ConstraintLayout
      // without a type check.
      return new ItemStudyListBinding((ConstraintLayout) rootView, completeBtn, gotoPractice,
          subjectLabel, taskLabel, versionLabel);
    }
    // The thrown message carries the resource name, e.g. ending in id/taskLabel when only
    // taskLabel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
