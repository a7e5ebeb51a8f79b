/*
 * Binds the user_activity_address_manager layout: an add button, a RecyclerView, a
 * StateFrameLayout, a toolbar and a divider view under a ConstraintLayout root. Callers either
 * inflate, which creates the tree and then calls bind, or call bind on a view they already hold.
 * bind checks the five ids one after another and stops at the first one that is absent. It then
 * throws a NullPointerException whose message holds that id's resource name. The constructor runs
 * only if all five are found.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class UserActivityAddressManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton addBtn;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final StateFrameLayout sflStateLayout;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final View vButtonDivider;

  private UserActivityAddressManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsAppButton addBtn, @NonNull RecyclerView addressRv,
      @NonNull StateFrameLayout sflStateLayout, @NonNull WsTopToolBar toolbar,
      @NonNull View vButtonDivider) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addressRv = addressRv;
    this.sflStateLayout = sflStateLayout;
    this.toolbar = toolbar;
    this.vButtonDivider = vButtonDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout root itself. Attaching is
    // done separately and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.user_activity_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAddressManagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addBtn;
      WsAppButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addressRv;
      RecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.sfl_state_layout;
      StateFrameLayout sflStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflStateLayout == null) {
        break missingId;
      }

      // R.id.toolbar is also bound by other layouts in this package. The lookup searches only
      // under this rootView, so the shared id causes no mix-up.
      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_button_divider;
      View vButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (vButtonDivider == null) {
        break missingId;
      }

      return new UserActivityAddressManagerBinding((ConstraintLayout) rootView, addBtn, addressRv,
          sflStateLayout, toolbar, vButtonDivider);
    }
    // For example, if addBtn and addressRv exist but sfl_state_layout does not, the block is left
    // at the third check and the message names R.id.sfl_state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
