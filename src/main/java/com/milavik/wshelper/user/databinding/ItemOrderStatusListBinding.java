/*
 * Binds one item_order_status_list tree to nine typed fields under a LinearLayout root: two
 * WsShapeButtons, five TextViews, a RecyclerView and a LinearLayout. inflate builds the tree,
 * optionally adds it to a parent, then calls bind. bind searches for each id in field order and
 * either returns a fully filled binding or throws naming the first id it could not find. The
 * private constructor sets every final field once, so callers reach an instance only through
 * inflate or bind.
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

import com.syvora.shape.WsShapeButton;
import com.milavik.wshelper.user.R;


public final class ItemOrderStatusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsShapeButton confirmReceiptBtn;

  @NonNull
  public final TextView discountAmountTv;

  @NonNull
  public final TextView exchangTimeTv;

  @NonNull
  public final RecyclerView goodsListRv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final LinearLayout payContainer;

  @NonNull
  public final TextView realAmountTv;

  @NonNull
  public final WsShapeButton remindSendBtn;

  private ItemOrderStatusListBinding(@NonNull LinearLayout rootView,
      @NonNull WsShapeButton confirmReceiptBtn, @NonNull TextView discountAmountTv,
      @NonNull TextView exchangTimeTv, @NonNull RecyclerView goodsListRv,
      @NonNull TextView orderIdTv, @NonNull TextView orderStatusTv,
      @NonNull LinearLayout payContainer, @NonNull TextView realAmountTv,
      @NonNull WsShapeButton remindSendBtn) {
    this.rootView = rootView;
    this.confirmReceiptBtn = confirmReceiptBtn;
    this.discountAmountTv = discountAmountTv;
    this.exchangTimeTv = exchangTimeTv;
    this.goodsListRv = goodsListRv;
    this.orderIdTv = orderIdTv;
    this.orderStatusTv = orderStatusTv;
    this.payContainer = payContainer;
    this.realAmountTv = realAmountTv;
    this.remindSendBtn = remindSendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; every typed field sits beneath it.
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the view that was
    // missing. Example: if confirmReceiptBtn and discountAmountTv are found but exchangTimeTv is
    // not, the break happens with id equal to R.id.exchangTimeTv, and the six later lookups never
    // run, so only that first gap is reported.
    missingId: {
      id = R.id.confirmReceiptBtn;
      // findChildViewById searches the root's descendants, not the root itself; the assignment
      // casts to WsShapeButton, so a view with this id but another class throws
      // ClassCastException.
      WsShapeButton confirmReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceiptBtn == null) {
        break missingId;
      }

      id = R.id.discountAmountTv;
      TextView discountAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountTv == null) {
        break missingId;
      }

      id = R.id.exchangTimeTv;
      TextView exchangTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangTimeTv == null) {
        break missingId;
      }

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

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.payContainer;
      LinearLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.realAmountTv;
      TextView realAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (realAmountTv == null) {
        break missingId;
      }

      id = R.id.remindSendBtn;
      WsShapeButton remindSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindSendBtn == null) {
        break missingId;
      }

      // Succeeds only when the view given to bind is a LinearLayout; otherwise the cast throws
      // after all nine lookups passed.
      return new ItemOrderStatusListBinding((LinearLayout) rootView, confirmReceiptBtn,
          discountAmountTv, exchangTimeTv, goodsListRv, orderIdTv, orderStatusTv, payContainer,
          realAmountTv, remindSendBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
