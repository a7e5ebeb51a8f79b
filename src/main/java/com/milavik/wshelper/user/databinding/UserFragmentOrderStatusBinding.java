/*
 * Binds the order-status list layout, whose root is itself a SmartRefreshLayout holding a
 * RecyclerView and a StateFrameLayout. inflate builds the views and calls bind. bind looks up only
 * the two inner children, and it reuses the root as the srlLayout field, so getRoot() and
 * srlLayout always refer to the same object.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.milavik.wshelper.user.R;

public final class UserFragmentOrderStatusBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final StateFrameLayout sflStateLayout;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  private UserFragmentOrderStatusBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView ordersRv, @NonNull StateFrameLayout sflStateLayout,
      @NonNull SmartRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.ordersRv = ordersRv;
    this.sflStateLayout = sflStateLayout;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; a later addView attaches it, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentOrderStatusBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // ordersRv is checked before sfl_state_layout. If both are missing, only ordersRv is reported.
    missingId: {
      id = R.id.ordersRv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.sfl_state_layout;
      StateFrameLayout sflStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflStateLayout == null) {
        break missingId;
      }

      // No lookup is needed because srlLayout is the root view. The cast requires a
      // SmartRefreshLayout root, else it throws a ClassCastException.
      SmartRefreshLayout srlLayout = (SmartRefreshLayout) rootView;

      // rootView is passed twice, once as the root and once as srlLayout.
      return new UserFragmentOrderStatusBinding((SmartRefreshLayout) rootView, ordersRv,
          sflStateLayout, srlLayout);
    }
    // Only the two child lookups can reach this line, so the message always names ordersRv or
    // sfl_state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
