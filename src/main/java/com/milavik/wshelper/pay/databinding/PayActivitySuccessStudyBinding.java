/*
 * Binds the pay_activity_success_study layout, a LinearLayout root with eight required children:
 * two AppCompatImageViews, three AppCompatTextViews, a WsShapeTextView, a Space and a
 * WsTopToolBar. Both inflate overloads produce the view tree and hand it to bind, which resolves
 * the children one by one in a fixed order. A complete set yields a binding with every field
 * filled; the first absent child ends the lookup and its resource name is thrown in a
 * NullPointerException.
 */
package com.milavik.wshelper.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.pay.R;

public final class PayActivitySuccessStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView acivIconOk;

  @NonNull
  public final AppCompatImageView acivJoinCode;

  @NonNull
  public final AppCompatTextView actvPayAmount;

  @NonNull
  public final AppCompatTextView actvPayItem;

  @NonNull
  public final WsShapeTextView actvPayOrder;

  @NonNull
  public final AppCompatTextView actvPayTips;

  /**
   * Declared as android.widget.Space, so a different widget type under s_status_bar_holder would
   * fail with ClassCastException when assigned in bind.
   */
  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Private, so the only way to get an instance is bind, which passes every view only after
   * checking it is non-null.
   */
  private PayActivitySuccessStudyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView acivIconOk, @NonNull AppCompatImageView acivJoinCode,
      @NonNull AppCompatTextView actvPayAmount, @NonNull AppCompatTextView actvPayItem,
      @NonNull WsShapeTextView actvPayOrder, @NonNull AppCompatTextView actvPayTips,
      @NonNull Space sStatusBarHolder, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.acivIconOk = acivIconOk;
    this.acivJoinCode = acivJoinCode;
    this.actvPayAmount = actvPayAmount;
    this.actvPayItem = actvPayItem;
    this.actvPayOrder = actvPayOrder;
    this.actvPayTips = actvPayTips;
    this.sStatusBarHolder = sStatusBarHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivitySuccessStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivitySuccessStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true, addView attaches
    // the root afterwards and fails if parent is null.
    View root = inflater.inflate(R.layout.pay_activity_success_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivitySuccessStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, on any break, it names the view that failed; for
    // example, if the first five lookups succeed and actv_pay_tips is missing, the message carries
    // that ID's name, and s_status_bar_holder and toolbar are never searched.
    missingId: {
      id = R.id.aciv_icon_ok;
      AppCompatImageView acivIconOk = ViewBindings.findChildViewById(rootView, id);
      if (acivIconOk == null) {
        break missingId;
      }

      id = R.id.aciv_join_code;
      AppCompatImageView acivJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (acivJoinCode == null) {
        break missingId;
      }

      id = R.id.actv_pay_amount;
      AppCompatTextView actvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (actvPayAmount == null) {
        break missingId;
      }

      id = R.id.actv_pay_item;
      AppCompatTextView actvPayItem = ViewBindings.findChildViewById(rootView, id);
      if (actvPayItem == null) {
        break missingId;
      }

      id = R.id.actv_pay_order;
      WsShapeTextView actvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (actvPayOrder == null) {
        break missingId;
      }

      id = R.id.actv_pay_tips;
      AppCompatTextView actvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (actvPayTips == null) {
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

      return new PayActivitySuccessStudyBinding((LinearLayout) rootView, acivIconOk, acivJoinCode,
          actvPayAmount, actvPayItem, actvPayOrder, actvPayTips, sStatusBarHolder, toolbar);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
