/*
 * Wraps the item_task_parent layout, a LinearLayout root holding a nested RecyclerView and a text
 * view for the type name. The inflate overloads inflate the layout and delegate to bind. bind
 * requires both children and throws a NullPointerException naming the first missing one. The
 * binding only stores the RecyclerView reference; nothing here configures it.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemTaskParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final TextView taskTypeNameTv;

  private ItemTaskParentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childRv,
      @NonNull TextView taskTypeNameTv) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.taskTypeNameTv = taskTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskParentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout params and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. Attachment is
    // done below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskParentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // childRv is checked before taskTypeNameTv, so a layout missing both reports childRv.
    missingId: {
      id = R.id.childRv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.taskTypeNameTv;
      TextView taskTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a LinearLayout.
      return new ItemTaskParentBinding((LinearLayout) rootView, childRv, taskTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
