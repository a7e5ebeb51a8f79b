/*
 * Binds pay_view_pay_channel, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. The binding therefore treats that parent as its root and
 * exposes only the rv_pay_channel RecyclerView found beneath it.
 */
package com.milavik.wshelper.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.pay.R;

public final class PayViewPayChannelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvPayChannel;

  private PayViewPayChannelBinding(@NonNull View rootView, @NonNull RecyclerView rvPayChannel) {
    this.rootView = rootView;
    this.rvPayChannel = rvPayChannel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViewPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are placed directly into it; null is
    // rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is then called on
    // parent rather than on the return value.
    inflater.inflate(R.layout.pay_view_pay_channel, parent);
    return bind(parent);
  }

  @NonNull
  public static PayViewPayChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_pay_channel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      return new PayViewPayChannelBinding(rootView, rvPayChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
