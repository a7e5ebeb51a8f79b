/*
 * Binds the a_news layout: a LinearLayout root holding a SmartRefreshLayout, a RecyclerView and a
 * WsTopToolBar. bind checks the three children in turn and builds the instance only when all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ANewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordsRv;

  @NonNull
  public final SmartRefreshLayout rvLayout;

  @NonNull
  public final WsTopToolBar toolbar;

  private ANewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recordsRv,
      @NonNull SmartRefreshLayout rvLayout, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.recordsRv = recordsRv;
    this.rvLayout = rvLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent, so the returned root is detached.
   */
  @NonNull
  public static ANewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.a_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewsBinding bind(@NonNull View rootView) {
    int id;
    // If recordsRv is found but rvLayout is not, id still holds R.id.rvLayout when the block is
    // left. The error then names rvLayout, and toolbar is never searched.
    missingId: {
      id = R.id.recordsRv;
      RecyclerView recordsRv = ViewBindings.findChildViewById(rootView, id);
      if (recordsRv == null) {
        break missingId;
      }

      id = R.id.rvLayout;
      SmartRefreshLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayout.
      return new ANewsBinding((LinearLayout) rootView, recordsRv, rvLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
