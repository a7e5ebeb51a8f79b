/*
 * Binds the pay_activity_pay_center screen: a ConstraintLayout holding two AppCompatTextViews, a
 * WsAppButton, a PayChannelView and a WsTopToolBar. inflate turns the layout into a view tree and
 * passes it to bind, which resolves the five children in a fixed order and builds the binding only
 * when all are present. The first absent child stops the search and its ID is reported in a
 * NullPointerException, so the views after it are never looked up.
 */
package com.milavik.wshelper.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.pay.R;
import com.milavik.wshelper.pay.widget.PayChannelView;

public final class PayActivityPayCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvAmount;

  @NonNull
  public final AppCompatTextView actvPayTips;

  @NonNull
  public final WsAppButton btnSubmit;

  @NonNull
  public final PayChannelView payChannelView;

  @NonNull
  public final WsTopToolBar toolbar;

  private PayActivityPayCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvAmount, @NonNull AppCompatTextView actvPayTips,
      @NonNull WsAppButton btnSubmit, @NonNull PayChannelView payChannelView,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.actvAmount = actvAmount;
    this.actvPayTips = actvPayTips;
    this.btnSubmit = btnSubmit;
    this.payChannelView = payChannelView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the addView below does
    // the attaching; passing true would make inflate return the parent instead of this layout's
    // root.
    View root = inflater.inflate(R.layout.pay_activity_pay_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityPayCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for the error: with actv_amount present but actv_pay_tips missing, id holds
    // R.id.actv_pay_tips when the block is left, and btn_submit, pay_channel_view and toolbar are
    // skipped.
    missingId: {
      id = R.id.actv_amount;
      AppCompatTextView actvAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvAmount == null) {
        break missingId;
      }

      id = R.id.actv_pay_tips;
      AppCompatTextView actvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (actvPayTips == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      WsAppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pay_channel_view;
      PayChannelView payChannelView = ViewBindings.findChildViewById(rootView, id);
      if (payChannelView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PayActivityPayCenterBinding((ConstraintLayout) rootView, actvAmount, actvPayTips,
          btnSubmit, payChannelView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
