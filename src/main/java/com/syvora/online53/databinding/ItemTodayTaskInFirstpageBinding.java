/*
 * Wraps the item_today_task_in_firstpage layout, a ConstraintLayout root with a button, an icon
 * and two text views. Both inflate overloads inflate the layout and route its root through bind.
 * bind looks up the four children in a fixed order and throws a NullPointerException naming the
 * first one missing. The private constructor is reached only after every lookup succeeds, so each
 * public field is non-null.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;

public final class ItemTodayTaskInFirstpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton doBtn;

  @NonNull
  public final TextView taskDescTv;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskNameTv;

  private ItemTodayTaskInFirstpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsAppButton doBtn, @NonNull TextView taskDescTv, @NonNull ImageView taskIcon,
      @NonNull TextView taskNameTv) {
    this.rootView = rootView;
    this.doBtn = doBtn;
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
  public static ItemTodayTaskInFirstpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the XML root are discarded. The returned
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTaskInFirstpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which is what bind expects.
    // The explicit addView below then handles attachToParent and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_today_task_in_firstpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTaskInFirstpageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The check order is doBtn, taskDescTv, taskIcon, taskNameTv. If only taskIcon is absent,
    // doBtn and taskDescTv are found first and the message names taskIcon.
    missingId: {
      id = R.id.doBtn;
      WsAppButton doBtn = ViewBindings.findChildViewById(rootView, id);
      if (doBtn == null) {
        break missingId;
      }

      id = R.id.taskDescTv;
      TextView taskDescTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDescTv == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskNameTv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is anything other than a ConstraintLayout.
      return new ItemTodayTaskInFirstpageBinding((ConstraintLayout) rootView, doBtn, taskDescTv,
          taskIcon, taskNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
