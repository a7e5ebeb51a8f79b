/*
 * Gives typed access to the five required child views of the activity_physical_mall layout: a
 * WsEmptyView, a RecyclerView, a SmartRefreshLayout, a Space and a WsTopToolBar. Both inflate
 * methods end in bind, which finds each view by id and either builds the binding or throws naming
 * the first id it could not find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ActivityPhysicalMallBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts to it, so a layout whose root is another class fails
   * with ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsEmptyView emptyView;

  @NonNull
  public final RecyclerView pointsStoreRv;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final WsTopToolBar toolbar;

  private ActivityPhysicalMallBinding(@NonNull LinearLayout rootView,
      @NonNull WsEmptyView emptyView, @NonNull RecyclerView pointsStoreRv,
      @NonNull SmartRefreshLayout refreshLy, @NonNull Space sStatusBarHolder,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pointsStoreRv = pointsStoreRv;
    this.refreshLy = refreshLy;
    this.sStatusBarHolder = sStatusBarHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysicalMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysicalMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; adding is done only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_physical_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysicalMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if both refreshLy and toolbar are missing the exception
    // names the refreshLy id.
    missingId: {
      id = R.id.emptyView;
      WsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pointsStoreRv;
      RecyclerView pointsStoreRv = ViewBindings.findChildViewById(rootView, id);
      if (pointsStoreRv == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only this path returns; every break falls through to the throw below.
      return new ActivityPhysicalMallBinding((LinearLayout) rootView, emptyView, pointsStoreRv,
          refreshLy, sStatusBarHolder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
