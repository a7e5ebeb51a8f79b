/*
 * Binds an item_refund_order_list row: a LinearLayout root plus a RecyclerView, a LinearLayout and
 * five TextViews found under it. inflate creates the tree, may add it to a parent, and then calls
 * bind. bind also works alone on a view already inflated from that layout. It checks the seven ids
 * one after another and returns only when every one exists; otherwise it throws, so holders of
 * this object can read each field without null checks.
 */
package com.milavik.wshelper.user.databinding;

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

import com.milavik.wshelper.user.R;


public final class ItemRefundOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsListRv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final LinearLayout payContainer;

  @NonNull
  public final TextView refundAmountTv;

  /**
   * Held as a TextView: bind casts the view with id refundDateStr to that type.
   */
  @NonNull
  public final TextView refundDateStr;

  @NonNull
  public final TextView refundIdTv;

  @NonNull
  public final TextView refundStatusTv;

  private ItemRefundOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsListRv, @NonNull TextView orderIdTv,
      @NonNull LinearLayout payContainer, @NonNull TextView refundAmountTv,
      @NonNull TextView refundDateStr, @NonNull TextView refundIdTv,
      @NonNull TextView refundStatusTv) {
    this.rootView = rootView;
    this.goodsListRv = goodsListRv;
    this.orderIdTv = orderIdTv;
    this.payContainer = payContainer;
    this.refundAmountTv = refundAmountTv;
    this.refundDateStr = refundDateStr;
    this.refundIdTv = refundIdTv;
    this.refundStatusTv = refundStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so a caller can add it to a container without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemRefundOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_refund_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundOrderListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. Example: if only refundStatusTv is absent, the first
    // six lookups succeed, the seventh breaks with id equal to R.id.refundStatusTv, and the
    // message names that view.
    missingId: {
      id = R.id.goodsListRv;
      RecyclerView goodsListRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRv == null) {
        break missingId;
      }

      id = R.id.orderIdTv;
      TextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.payContainer;
      LinearLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.refundAmountTv;
      TextView refundAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTv == null) {
        break missingId;
      }

      id = R.id.refundDateStr;
      TextView refundDateStr = ViewBindings.findChildViewById(rootView, id);
      if (refundDateStr == null) {
        break missingId;
      }

      id = R.id.refundIdTv;
      TextView refundIdTv = ViewBindings.findChildViewById(rootView, id);
      if (refundIdTv == null) {
        break missingId;
      }

      id = R.id.refundStatusTv;
      TextView refundStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ItemRefundOrderListBinding((LinearLayout) rootView, goodsListRv, orderIdTv,
          payContainer, refundAmountTv, refundDateStr, refundIdTv, refundStatusTv);
    }
    // getResourceName maps the id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
