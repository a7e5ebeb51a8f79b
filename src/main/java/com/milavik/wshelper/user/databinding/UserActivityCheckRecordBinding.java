/*
 * Binds the user_activity_check_record layout: a RecyclerView, a Space, a toolbar and a background
 * view under a ConstraintLayout root. inflate builds the tree without attaching it and hands its
 * root to bind. bind looks up the four children in order and builds the binding only when all are
 * present; otherwise it throws and names the first missing id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class UserActivityCheckRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * This field has the androidx.legacy Space type, so the view with this id in the layout must be
   * of that class for bind's assignment to succeed.
   */
  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final View vBgTop;

  private UserActivityCheckRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull Space sStatusBarHolder,
      @NonNull WsTopToolBar toolbar, @NonNull View vBgTop) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.sStatusBarHolder = sStatusBarHolder;
    this.toolbar = toolbar;
    this.vBgTop = vBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, so the ConstraintLayout cast
    // in bind applies to it. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.user_activity_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCheckRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      id = R.id.v_bg_top;
      View vBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      return new UserActivityCheckRecordBinding((ConstraintLayout) rootView, rvContent,
          sStatusBarHolder, toolbar, vBgTop);
    }
    // Resolves the numeric id kept from the failed check to its resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
