/*
 * Binds the task-center layout, whose root is a LinearLayout, to seven typed child views. Both
 * inflate overloads load R.layout.app_activity_task_center and route through bind, so every entry
 * point shares one check. That check looks up each view in a fixed order and aborts with an
 * exception naming the first id not found. On success, the holder's final fields point at the live
 * views.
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
import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeTextView;

public final class AppActivityTaskCenterBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, matching the cast bind makes on the root it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentPointsTv;

  @NonNull
  public final TextView notifyTv;

  /**
   * ruleTv and toExchangeBtn use com.syvora.shape.WsShapeTextView, while toolbar comes from
   * com.evvitec.helper53. The layout tags must name these exact classes, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final WsShapeTextView ruleTv;

  @NonNull
  public final RecyclerView taskRv;

  @NonNull
  public final WsShapeTextView toExchangeBtn;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final TextView top;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AppActivityTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPointsTv, @NonNull TextView notifyTv, @NonNull WsShapeTextView ruleTv,
      @NonNull RecyclerView taskRv, @NonNull WsShapeTextView toExchangeBtn,
      @NonNull WsTopToolBar toolbar, @NonNull TextView top) {
    this.rootView = rootView;
    this.currentPointsTv = currentPointsTv;
    this.notifyTv = notifyTv;
    this.ruleTv = ruleTv;
    this.taskRv = taskRv;
    this.toExchangeBtn = toExchangeBtn;
    this.toolbar = toolbar;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.app_activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both notifyTv and top are missing, the break after the notifyTv lookup fires first and
    // the message names notifyTv.
    missingId: {
      id = R.id.currentPointsTv;
      TextView currentPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPointsTv == null) {
        break missingId;
      }

      id = R.id.notifyTv;
      TextView notifyTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.ruleTv;
      WsShapeTextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.taskRv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      id = R.id.toExchangeBtn;
      WsShapeTextView toExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (toExchangeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new AppActivityTaskCenterBinding((LinearLayout) rootView, currentPointsTv, notifyTv,
          ruleTv, taskRv, toExchangeBtn, toolbar, top);
    }
    // Converts the failing id into its resource name so the exception message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
