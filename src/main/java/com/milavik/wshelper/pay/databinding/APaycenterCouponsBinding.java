/*
 * Gives typed handles to a_paycenter_coupons: the SwipeRefreshLayout rlCoupons and the
 * RecyclerView rvCoupons under a LinearLayout root. inflate() builds the tree and passes it to
 * bind(), which finds both views by id and either returns the binding or throws, naming the
 * missing view.
 */
package com.milavik.wshelper.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.milavik.wshelper.pay.R;

/**
 * Binds R.layout.a_paycenter_coupons.
 */
public final class APaycenterCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout rlCoupons;

  @NonNull
  public final RecyclerView rvCoupons;

  private APaycenterCouponsBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout rlCoupons, @NonNull RecyclerView rvCoupons) {
    this.rootView = rootView;
    this.rlCoupons = rlCoupons;
    this.rvCoupons = rvCoupons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APaycenterCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APaycenterCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the parent's layout params are used. addView then attaches
    // the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.a_paycenter_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APaycenterCouponsBinding bind(@NonNull View rootView) {
    // rlCoupons is looked up first. If it is absent, id still holds its id and rvCoupons is never
    // searched.
    int id;
    missingId: {
      id = R.id.rlCoupons;
      SwipeRefreshLayout rlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.rvCoupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      return new APaycenterCouponsBinding((LinearLayout) rootView, rlCoupons, rvCoupons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
