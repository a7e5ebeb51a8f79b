/*
 * Binds the goods-refund screen layout to typed fields, so callers reach its sixteen required
 * child views without repeated lookups. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind looks each required id up beneath the root
 * in a fixed order and builds the instance only when all of them are present. The first absent id
 * is reported in a NullPointerException that names its resource. After construction every field is
 * final and non-null, and getRoot returns the LinearLayout the views were found under.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class UserActivityGoodsRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyDateTv;

  @NonNull
  public final TextView applyFeedbackTv;

  @NonNull
  public final RecyclerView applyPicRv;

  @NonNull
  public final WsAppButton cancelRefundBtn;

  @NonNull
  public final TextView expressCompanyNameTv;

  @NonNull
  public final TextView expressNumTv;

  @NonNull
  public final RecyclerView goodsListRv;

  @NonNull
  public final ImageView problemDescExpansionBtn;

  @NonNull
  public final TextView problemDescTv;

  @NonNull
  public final TextView refundAddressTv;

  @NonNull
  public final TextView refundContactPhoneTv;

  @NonNull
  public final RecyclerView refundProgressDetailRv;

  @NonNull
  public final TextView refundReasonTv;

  @NonNull
  public final WsAppButton submitExpressBtn;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Matched by the id v_status_bar_holder, the one id in this layout written with underscores; the
   * field name is its camel-case form.
   */
  @NonNull
  public final View vStatusBarHolder;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and each one lands in the field of the same name.
   */
  private UserActivityGoodsRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView applyDateTv,
      @NonNull TextView applyFeedbackTv, @NonNull RecyclerView applyPicRv,
      @NonNull WsAppButton cancelRefundBtn, @NonNull TextView expressCompanyNameTv,
      @NonNull TextView expressNumTv, @NonNull RecyclerView goodsListRv,
      @NonNull ImageView problemDescExpansionBtn, @NonNull TextView problemDescTv,
      @NonNull TextView refundAddressTv, @NonNull TextView refundContactPhoneTv,
      @NonNull RecyclerView refundProgressDetailRv, @NonNull TextView refundReasonTv,
      @NonNull WsAppButton submitExpressBtn, @NonNull WsTopToolBar toolbar,
      @NonNull View vStatusBarHolder) {
    this.rootView = rootView;
    this.applyDateTv = applyDateTv;
    this.applyFeedbackTv = applyFeedbackTv;
    this.applyPicRv = applyPicRv;
    this.cancelRefundBtn = cancelRefundBtn;
    this.expressCompanyNameTv = expressCompanyNameTv;
    this.expressNumTv = expressNumTv;
    this.goodsListRv = goodsListRv;
    this.problemDescExpansionBtn = problemDescExpansionBtn;
    this.problemDescTv = problemDescTv;
    this.refundAddressTv = refundAddressTv;
    this.refundContactPhoneTv = refundContactPhoneTv;
    this.refundProgressDetailRv = refundProgressDetailRv;
    this.refundReasonTv = refundReasonTv;
    this.submitExpressBtn = submitExpressBtn;
    this.toolbar = toolbar;
    this.vStatusBarHolder = vStatusBarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received and cast.
    return rootView;
  }

  @NonNull
  public static UserActivityGoodsRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityGoodsRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is the view bind needs; parent is still passed so the root receives
    // layout params suited to it.
    View root = inflater.inflate(R.layout.user_activity_goods_refund, parent, false);
    // Attaching requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGoodsRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    // Lookups stop at the first absent view, so when several ids are missing only the earliest one
    // in this order is reported. For example, with applyDateTv present and applyFeedbackTv absent,
    // id still holds R.id.applyFeedbackTv when the block is left.
    missingId: {
      id = R.id.applyDateTv;
      // findChildViewById yields null when no view with the id is found, and each null check below
      // relies on that to leave the block.
      TextView applyDateTv = ViewBindings.findChildViewById(rootView, id);
      if (applyDateTv == null) {
        break missingId;
      }

      id = R.id.applyFeedbackTv;
      TextView applyFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (applyFeedbackTv == null) {
        break missingId;
      }

      id = R.id.applyPicRv;
      RecyclerView applyPicRv = ViewBindings.findChildViewById(rootView, id);
      if (applyPicRv == null) {
        break missingId;
      }

      id = R.id.cancelRefundBtn;
      WsAppButton cancelRefundBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelRefundBtn == null) {
        break missingId;
      }

      id = R.id.expressCompanyNameTv;
      TextView expressCompanyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (expressCompanyNameTv == null) {
        break missingId;
      }

      id = R.id.expressNumTv;
      TextView expressNumTv = ViewBindings.findChildViewById(rootView, id);
      if (expressNumTv == null) {
        break missingId;
      }

      id = R.id.goodsListRv;
      RecyclerView goodsListRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRv == null) {
        break missingId;
      }

      id = R.id.problemDescExpansionBtn;
      ImageView problemDescExpansionBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemDescExpansionBtn == null) {
        break missingId;
      }

      id = R.id.problemDescTv;
      TextView problemDescTv = ViewBindings.findChildViewById(rootView, id);
      if (problemDescTv == null) {
        break missingId;
      }

      id = R.id.refundAddressTv;
      TextView refundAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAddressTv == null) {
        break missingId;
      }

      id = R.id.refundContactPhoneTv;
      TextView refundContactPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (refundContactPhoneTv == null) {
        break missingId;
      }

      id = R.id.refundProgressDetailRv;
      RecyclerView refundProgressDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (refundProgressDetailRv == null) {
        break missingId;
      }

      id = R.id.refundReasonTv;
      TextView refundReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonTv == null) {
        break missingId;
      }

      id = R.id.submitExpressBtn;
      WsAppButton submitExpressBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitExpressBtn == null) {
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

      // Reached only when all sixteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new UserActivityGoodsRefundBinding((LinearLayout) rootView, applyDateTv,
          applyFeedbackTv, applyPicRv, cancelRefundBtn, expressCompanyNameTv, expressNumTv,
          goodsListRv, problemDescExpansionBtn, problemDescTv, refundAddressTv, refundContactPhoneTv,
          refundProgressDetailRv, refundReasonTv, submitExpressBtn, toolbar, vStatusBarHolder);
    }
    // getResourceName gives the full package:type/entry form, so a missing toolbar produces a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore surfaces to callers as a NullPointerException,
    // not as a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
