/*
 * Binds the user_activity_download layout: a CheckedTextView, a WsAppButton, a RecyclerView, a
 * WsEmptyView, a nested LinearLayout, a WsTopToolBar and a plain View, all under a LinearLayout
 * root. inflate builds the tree without attaching it and calls bind, which looks up the seven
 * children by id in a fixed order. A binding is produced only when all seven exist; otherwise bind
 * throws a NullPointerException that names the first missing id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class UserActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView allCheckedBtn;

  @NonNull
  public final WsAppButton delBtn;

  @NonNull
  public final RecyclerView downloadRv;

  @NonNull
  public final WsEmptyView noDownloadView;

  @NonNull
  public final LinearLayout operateLy;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * This field has the plain View type, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View vStatusBarHolder;

  private UserActivityDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView allCheckedBtn, @NonNull WsAppButton delBtn,
      @NonNull RecyclerView downloadRv, @NonNull WsEmptyView noDownloadView,
      @NonNull LinearLayout operateLy, @NonNull WsTopToolBar toolbar,
      @NonNull View vStatusBarHolder) {
    this.rootView = rootView;
    this.allCheckedBtn = allCheckedBtn;
    this.delBtn = delBtn;
    this.downloadRv = downloadRv;
    this.noDownloadView = noDownloadView;
    this.operateLy = operateLy;
    this.toolbar = toolbar;
    this.vStatusBarHolder = vStatusBarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind casts to LinearLayout. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.user_activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityDownloadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.allCheckedBtn;
      CheckedTextView allCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      WsAppButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.downloadRv;
      RecyclerView downloadRv = ViewBindings.findChildViewById(rootView, id);
      if (downloadRv == null) {
        break missingId;
      }

      id = R.id.noDownloadView;
      WsEmptyView noDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (noDownloadView == null) {
        break missingId;
      }

      id = R.id.operateLy;
      // findChildViewById searches only below rootView, so this finds a nested LinearLayout, never
      // the root itself, even though both have the same type.
      LinearLayout operateLy = ViewBindings.findChildViewById(rootView, id);
      if (operateLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_status_bar_holder;
      View vStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHolder == null) {
        break missingId;
      }

      return new UserActivityDownloadBinding((LinearLayout) rootView, allCheckedBtn, delBtn,
          downloadRv, noDownloadView, operateLy, toolbar, vStatusBarHolder);
    }
    // For example, if only noDownloadView is absent, the first three checks pass, the fourth
    // breaks, and the message names R.id.noDownloadView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
