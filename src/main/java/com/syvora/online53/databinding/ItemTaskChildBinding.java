/*
 * Wraps the item_task_child layout, a ConstraintLayout root with five children: a button, a line
 * view typed as plain View, an icon and two text views. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child in turn, throws a NullPointerException
 * naming the first absent id, and otherwise builds the binding through the private constructor. As
 * a result, each public field refers to a view that was present in the inflated tree.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.foundation.widget.RadiusImageView;
import com.syvora.shape.WsShapeButton;

public final class ItemTaskChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsShapeButton doBtn;

  @NonNull
  public final View line;

  @NonNull
  public final TextView taskDescTv;

  @NonNull
  public final RadiusImageView taskIcon;

  @NonNull
  public final TextView taskNameTv;

  private ItemTaskChildBinding(@NonNull ConstraintLayout rootView, @NonNull WsShapeButton doBtn,
      @NonNull View line, @NonNull TextView taskDescTv, @NonNull RadiusImageView taskIcon,
      @NonNull TextView taskNameTv) {
    this.rootView = rootView;
    this.doBtn = doBtn;
    this.line = line;
    this.taskDescTv = taskDescTv;
    this.taskIcon = taskIcon;
    this.taskNameTv = taskNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are ignored and nothing is attached. The
    // two-argument-free overload suits roots that will be placed by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so inflate returns it rather than parent.
    // attachToParent then decides whether addView runs, and parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.item_task_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChildBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The check order is doBtn, line, taskDescTv, taskIcon, taskNameTv. A layout missing only
    // taskIcon and taskNameTv therefore yields a message naming taskIcon.
    missingId: {
      id = R.id.doBtn;
      WsShapeButton doBtn = ViewBindings.findChildViewById(rootView, id);
      if (doBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.taskDescTv;
      TextView taskDescTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDescTv == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      RadiusImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskNameTv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      // All five lookups succeeded to get here. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemTaskChildBinding((ConstraintLayout) rootView, doBtn, line, taskDescTv,
          taskIcon, taskNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
