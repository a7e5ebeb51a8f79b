/*
 * Ties the order-detail screen's layout to typed references. inflate builds the view tree from
 * R.layout.user_activity_order_detail and passes its root to bind. bind looks up every required
 * child by id and hands all of them, plus the root, to the private constructor, which stores them
 * in final fields. getRoot then exposes the top LinearLayout. Callers either get a binding whose
 * fields are all non-null, or a NullPointerException naming the first id that could not be found,
 * so no half-filled binding ever escapes.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeButton;
import com.milavik.wshelper.user.R;


/**
 * Each instance belongs to exactly one inflated view tree, because every field is final and is set
 * only in the constructor. To show the screen again after a fresh inflation, create a new binding;
 * do not reuse an old one.
 */
public final class UserActivityOrderDetailBinding implements ViewBinding {
    /**
     * This field is private and readable only through getRoot. It holds the View that bind
     * received, cast to LinearLayout, so the layout's top element must be a LinearLayout or bind
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final WsShapeButton buyAgainBtn;

    @NonNull
    public final WsShapeButton cancelOrderBtn;

    @NonNull
    public final LinearLayout cancelOrderContainer;

    @NonNull
    public final TextView cancelOrderReason;

    /**
     * This field is typed as a plain View, so only View methods such as setVisibility are
     * available on it without a cast. The same applies to the other split-view fields.
     */
    @NonNull
    public final View cancelOrderSplitView;

    @NonNull
    public final WsShapeButton copyExpressNoButton;

    /**
     * Although its name ends in Tv, this field is typed as a LinearLayout, so TextView methods
     * such as setText cannot be called on it directly.
     */
    @NonNull
    public final LinearLayout copyTv;

    @NonNull
    public final View createOrderTimeSplitView;

    @NonNull
    public final TextView expressCompanyNameTv;

    @NonNull
    public final LinearLayout expressInfoContainer;

    @NonNull
    public final TextView expressNoTv;

    @NonNull
    public final LinearLayout extraContainer;

    @NonNull
    public final RecyclerView goodsListRv;

    @NonNull
    public final WsShapeButton logisticsButton;

    /**
     * This field is a WsShapeButton, not a TextView, despite its name. Code that uses it has to go
     * through that class's API.
     */
    @NonNull
    public final WsShapeButton onlineServerTv;

    @NonNull
    public final WsAppButton operateBtn;

    @NonNull
    public final TextView orderExtraTv;

    @NonNull
    public final TextView orderNumTv;

    @NonNull
    public final TextView orderPayChannelTv;

    @NonNull
    public final TextView orderPayTimeTv;

    @NonNull
    public final TextView orderRefundStatusTv;

    @NonNull
    public final View orderRemarkSplitView;

    /**
     * This field and rechargeInfoContainer are the only ConstraintLayout fields. Their children
     * are positioned by constraints in the XML layout rather than by the order in which they are
     * added.
     */
    @NonNull
    public final ConstraintLayout orderStatusContainer;

    @NonNull
    public final ImageView orderStatusIcon;

    @NonNull
    public final TextView orderTimeTv;

    @NonNull
    public final LinearLayout payChannelContainer;

    @NonNull
    public final View payChannelSplitView;

    @NonNull
    public final WsAppButton payOrderBtn;

    @NonNull
    public final LinearLayout payTimeContainer;

    @NonNull
    public final View payTimeSplitView;

    @NonNull
    public final TextView realGoodsStatusRemindTv;

    @NonNull
    public final TextView realGoodsStatusTv;

    @NonNull
    public final TextView realPayTv;

    /**
     * This is the only field typed as AppCompatTextView. Changing the XML element to a plain
     * TextView would make the lookup in bind fail with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView receiverNameTv;

    @NonNull
    public final TextView rechargeAccountTv;

    @NonNull
    public final TextView rechargeAmountTv;

    @NonNull
    public final ConstraintLayout rechargeInfoContainer;

    @NonNull
    public final WsShapeButton refundButton;

    @NonNull
    public final WsShapeButton refundDetailBtn;

    @NonNull
    public final LinearLayout refundProgressContainer;

    @NonNull
    public final View refundProgressSplitView;

    @NonNull
    public final TextView refundProgressTv;

    @NonNull
    public final LinearLayout refundStateContainer;

    @NonNull
    public final ImageView remarkExpansionBtn;

    @NonNull
    public final WsShapeButton remindSendBtn;

    @NonNull
    public final LinearLayout sendContainer;

    @NonNull
    public final View sendTimeSplitView;

    @NonNull
    public final TextView sendTv;

    /**
     * The toolbar is a WsTopToolBar taken from the layout. It is found like every other child, so
     * it must carry the id toolbar inside this layout.
     */
    @NonNull
    public final WsTopToolBar toolbar;

    @NonNull
    public final TextView yunfeiTv;

    /**
     * Only bind calls this constructor. Many parameters share a type (there are many TextViews,
     * Views and WsShapeButtons), so swapping two arguments either here or in the call in bind
     * would still compile. The result would silently bind the wrong view to a field.
     */
    private UserActivityOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addressContainer, @NonNull TextView addressTv,
            @NonNull WsShapeButton buyAgainBtn, @NonNull WsShapeButton cancelOrderBtn,
            @NonNull LinearLayout cancelOrderContainer, @NonNull TextView cancelOrderReason,
            @NonNull View cancelOrderSplitView, @NonNull WsShapeButton copyExpressNoButton,
            @NonNull LinearLayout copyTv, @NonNull View createOrderTimeSplitView,
            @NonNull TextView expressCompanyNameTv, @NonNull LinearLayout expressInfoContainer,
            @NonNull TextView expressNoTv, @NonNull LinearLayout extraContainer,
            @NonNull RecyclerView goodsListRv, @NonNull WsShapeButton logisticsButton,
            @NonNull WsShapeButton onlineServerTv, @NonNull WsAppButton operateBtn,
            @NonNull TextView orderExtraTv, @NonNull TextView orderNumTv,
            @NonNull TextView orderPayChannelTv, @NonNull TextView orderPayTimeTv,
            @NonNull TextView orderRefundStatusTv, @NonNull View orderRemarkSplitView,
            @NonNull ConstraintLayout orderStatusContainer, @NonNull ImageView orderStatusIcon,
            @NonNull TextView orderTimeTv, @NonNull LinearLayout payChannelContainer,
            @NonNull View payChannelSplitView, @NonNull WsAppButton payOrderBtn,
            @NonNull LinearLayout payTimeContainer, @NonNull View payTimeSplitView,
            @NonNull TextView realGoodsStatusRemindTv, @NonNull TextView realGoodsStatusTv,
            @NonNull TextView realPayTv, @NonNull AppCompatTextView receiverNameTv,
            @NonNull TextView rechargeAccountTv, @NonNull TextView rechargeAmountTv,
            @NonNull ConstraintLayout rechargeInfoContainer, @NonNull WsShapeButton refundButton,
            @NonNull WsShapeButton refundDetailBtn, @NonNull LinearLayout refundProgressContainer,
            @NonNull View refundProgressSplitView, @NonNull TextView refundProgressTv,
            @NonNull LinearLayout refundStateContainer, @NonNull ImageView remarkExpansionBtn,
            @NonNull WsShapeButton remindSendBtn, @NonNull LinearLayout sendContainer,
            @NonNull View sendTimeSplitView, @NonNull TextView sendTv,
            @NonNull WsTopToolBar toolbar, @NonNull TextView yunfeiTv) {
        // These assignments are plain reference copies. The binding holds the same view objects
        // that live in the tree, so changes made through a field show up on screen immediately.
        this.rootView = rootView;
        this.addressContainer = addressContainer;
        this.addressTv = addressTv;
        this.buyAgainBtn = buyAgainBtn;
        this.cancelOrderBtn = cancelOrderBtn;
        this.cancelOrderContainer = cancelOrderContainer;
        this.cancelOrderReason = cancelOrderReason;
        this.cancelOrderSplitView = cancelOrderSplitView;
        this.copyExpressNoButton = copyExpressNoButton;
        this.copyTv = copyTv;
        this.createOrderTimeSplitView = createOrderTimeSplitView;
        this.expressCompanyNameTv = expressCompanyNameTv;
        this.expressInfoContainer = expressInfoContainer;
        this.expressNoTv = expressNoTv;
        this.extraContainer = extraContainer;
        this.goodsListRv = goodsListRv;
        this.logisticsButton = logisticsButton;
        this.onlineServerTv = onlineServerTv;
        this.operateBtn = operateBtn;
        this.orderExtraTv = orderExtraTv;
        this.orderNumTv = orderNumTv;
        this.orderPayChannelTv = orderPayChannelTv;
        this.orderPayTimeTv = orderPayTimeTv;
        this.orderRefundStatusTv = orderRefundStatusTv;
        this.orderRemarkSplitView = orderRemarkSplitView;
        this.orderStatusContainer = orderStatusContainer;
        this.orderStatusIcon = orderStatusIcon;
        this.orderTimeTv = orderTimeTv;
        this.payChannelContainer = payChannelContainer;
        this.payChannelSplitView = payChannelSplitView;
        this.payOrderBtn = payOrderBtn;
        this.payTimeContainer = payTimeContainer;
        this.payTimeSplitView = payTimeSplitView;
        this.realGoodsStatusRemindTv = realGoodsStatusRemindTv;
        this.realGoodsStatusTv = realGoodsStatusTv;
        this.realPayTv = realPayTv;
        this.receiverNameTv = receiverNameTv;
        this.rechargeAccountTv = rechargeAccountTv;
        this.rechargeAmountTv = rechargeAmountTv;
        this.rechargeInfoContainer = rechargeInfoContainer;
        this.refundButton = refundButton;
        this.refundDetailBtn = refundDetailBtn;
        this.refundProgressContainer = refundProgressContainer;
        this.refundProgressSplitView = refundProgressSplitView;
        this.refundProgressTv = refundProgressTv;
        this.refundStateContainer = refundStateContainer;
        this.remarkExpansionBtn = remarkExpansionBtn;
        this.remindSendBtn = remindSendBtn;
        this.sendContainer = sendContainer;
        this.sendTimeSplitView = sendTimeSplitView;
        this.sendTv = sendTv;
        this.toolbar = toolbar;
        this.yunfeiTv = yunfeiTv;
    }

    /**
     * This implements ViewBinding.getRoot. It returns the exact LinearLayout that bind received,
     * not a copy and not a wrapper.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. LayoutInflater then has no parent to resolve the root's XML
     * layout_* attributes against, so those attributes may not take effect until the view is added
     * somewhere.
     */
    @NonNull
    public static UserActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, LayoutInflater uses it to build the root's LayoutParams even though
     * the root is not attached during inflation. attachToParent set to true requires a non-null
     * parent.
     */
    @NonNull
    public static UserActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so inflate returns the layout's own root rather than the
        // parent. That matters because bind needs the root itself and casts it to LinearLayout.
        View root = inflater.inflate(R.layout.user_activity_order_detail, parent, false);
        // The attachment happens manually after inflation. With attachToParent true and a null
        // parent, addView throws NullPointerException before bind is ever reached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment. A missing id therefore throws only after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * The view can come from anywhere, for example a layout included by another screen. The only
     * requirement is that it is a LinearLayout whose descendants carry all the required ids. Views
     * hidden with GONE in the XML still exist and are still found.
     */
    @NonNull
    public static UserActivityOrderDetailBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress. After a break, the code after
        // the block can therefore report exactly which view was missing.
        int id;
        // Each lookup breaks out of this labeled block on the first null. The block only completes
        // normally through its return statement, so the code after it runs only when a view is
        // missing.
        missingId: {
            // findChildViewById searches below rootView and returns null when nothing matches. The
            // result is cast to the declared local type at the call site, so a view of another
            // class carrying this id throws ClassCastException rather than breaking out.
            id = R.id.addressContainer;
            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressContainer == null) {
                break missingId;
            }

            id = R.id.addressTv;
            TextView addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of field name and stop at the first miss. For
            // example, if both buyAgainBtn and yunfeiTv were removed from the XML, the exception
            // would name buyAgainBtn only.
            id = R.id.buyAgainBtn;
            WsShapeButton buyAgainBtn = ViewBindings.findChildViewById(rootView, id);
            if (buyAgainBtn == null) {
                break missingId;
            }

            id = R.id.cancelOrderBtn;
            WsShapeButton cancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderBtn == null) {
                break missingId;
            }

            id = R.id.cancelOrderContainer;
            LinearLayout cancelOrderContainer = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderContainer == null) {
                break missingId;
            }

            id = R.id.cancelOrderReason;
            TextView cancelOrderReason = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderReason == null) {
                break missingId;
            }

            id = R.id.cancelOrderSplitView;
            View cancelOrderSplitView = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderSplitView == null) {
                break missingId;
            }

            id = R.id.copyExpressNoButton;
            WsShapeButton copyExpressNoButton = ViewBindings.findChildViewById(rootView, id);
            if (copyExpressNoButton == null) {
                break missingId;
            }

            // This lookup expects a LinearLayout for copyTv. Turning that element into a TextView
            // in the XML would throw ClassCastException here instead of producing the missing-view
            // message.
            id = R.id.copyTv;
            LinearLayout copyTv = ViewBindings.findChildViewById(rootView, id);
            if (copyTv == null) {
                break missingId;
            }

            id = R.id.createOrderTimeSplitView;
            View createOrderTimeSplitView = ViewBindings.findChildViewById(rootView, id);
            if (createOrderTimeSplitView == null) {
                break missingId;
            }

            id = R.id.expressCompanyNameTv;
            TextView expressCompanyNameTv = ViewBindings.findChildViewById(rootView, id);
            if (expressCompanyNameTv == null) {
                break missingId;
            }

            id = R.id.expressInfoContainer;
            LinearLayout expressInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (expressInfoContainer == null) {
                break missingId;
            }

            id = R.id.expressNoTv;
            TextView expressNoTv = ViewBindings.findChildViewById(rootView, id);
            if (expressNoTv == null) {
                break missingId;
            }

            id = R.id.extraContainer;
            LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
            if (extraContainer == null) {
                break missingId;
            }

            // The RecyclerView is only located here; nothing in this class sets an adapter or
            // layout manager on it.
            id = R.id.goodsListRv;
            RecyclerView goodsListRv = ViewBindings.findChildViewById(rootView, id);
            if (goodsListRv == null) {
                break missingId;
            }

            id = R.id.logisticsButton;
            WsShapeButton logisticsButton = ViewBindings.findChildViewById(rootView, id);
            if (logisticsButton == null) {
                break missingId;
            }

            id = R.id.onlineServerTv;
            WsShapeButton onlineServerTv = ViewBindings.findChildViewById(rootView, id);
            if (onlineServerTv == null) {
                break missingId;
            }

            id = R.id.operateBtn;
            WsAppButton operateBtn = ViewBindings.findChildViewById(rootView, id);
            if (operateBtn == null) {
                break missingId;
            }

            id = R.id.orderExtraTv;
            TextView orderExtraTv = ViewBindings.findChildViewById(rootView, id);
            if (orderExtraTv == null) {
                break missingId;
            }

            id = R.id.orderNumTv;
            TextView orderNumTv = ViewBindings.findChildViewById(rootView, id);
            if (orderNumTv == null) {
                break missingId;
            }

            id = R.id.orderPayChannelTv;
            TextView orderPayChannelTv = ViewBindings.findChildViewById(rootView, id);
            if (orderPayChannelTv == null) {
                break missingId;
            }

            id = R.id.orderPayTimeTv;
            TextView orderPayTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderPayTimeTv == null) {
                break missingId;
            }

            id = R.id.orderRefundStatusTv;
            TextView orderRefundStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (orderRefundStatusTv == null) {
                break missingId;
            }

            id = R.id.orderRemarkSplitView;
            View orderRemarkSplitView = ViewBindings.findChildViewById(rootView, id);
            if (orderRemarkSplitView == null) {
                break missingId;
            }

            id = R.id.orderStatusContainer;
            ConstraintLayout orderStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusContainer == null) {
                break missingId;
            }

            id = R.id.orderStatusIcon;
            ImageView orderStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusIcon == null) {
                break missingId;
            }

            id = R.id.orderTimeTv;
            TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTimeTv == null) {
                break missingId;
            }

            id = R.id.payChannelContainer;
            LinearLayout payChannelContainer = ViewBindings.findChildViewById(rootView, id);
            if (payChannelContainer == null) {
                break missingId;
            }

            id = R.id.payChannelSplitView;
            View payChannelSplitView = ViewBindings.findChildViewById(rootView, id);
            if (payChannelSplitView == null) {
                break missingId;
            }

            // Two fields, payOrderBtn and operateBtn, use WsAppButton, while the other buttons use
            // WsShapeButton. Each XML element must match the class its lookup expects.
            id = R.id.payOrderBtn;
            WsAppButton payOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (payOrderBtn == null) {
                break missingId;
            }

            id = R.id.payTimeContainer;
            LinearLayout payTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (payTimeContainer == null) {
                break missingId;
            }

            id = R.id.payTimeSplitView;
            View payTimeSplitView = ViewBindings.findChildViewById(rootView, id);
            if (payTimeSplitView == null) {
                break missingId;
            }

            id = R.id.realGoodsStatusRemindTv;
            TextView realGoodsStatusRemindTv = ViewBindings.findChildViewById(rootView, id);
            if (realGoodsStatusRemindTv == null) {
                break missingId;
            }

            id = R.id.realGoodsStatusTv;
            TextView realGoodsStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (realGoodsStatusTv == null) {
                break missingId;
            }

            id = R.id.realPayTv;
            TextView realPayTv = ViewBindings.findChildViewById(rootView, id);
            if (realPayTv == null) {
                break missingId;
            }

            // This lookup needs an AppCompatTextView. A plain TextView with this id would fail the
            // cast here.
            id = R.id.receiverNameTv;
            AppCompatTextView receiverNameTv = ViewBindings.findChildViewById(rootView, id);
            if (receiverNameTv == null) {
                break missingId;
            }

            id = R.id.rechargeAccountTv;
            TextView rechargeAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (rechargeAccountTv == null) {
                break missingId;
            }

            id = R.id.rechargeAmountTv;
            TextView rechargeAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (rechargeAmountTv == null) {
                break missingId;
            }

            id = R.id.rechargeInfoContainer;
            ConstraintLayout rechargeInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (rechargeInfoContainer == null) {
                break missingId;
            }

            id = R.id.refundButton;
            WsShapeButton refundButton = ViewBindings.findChildViewById(rootView, id);
            if (refundButton == null) {
                break missingId;
            }

            id = R.id.refundDetailBtn;
            WsShapeButton refundDetailBtn = ViewBindings.findChildViewById(rootView, id);
            if (refundDetailBtn == null) {
                break missingId;
            }

            id = R.id.refundProgressContainer;
            LinearLayout refundProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (refundProgressContainer == null) {
                break missingId;
            }

            id = R.id.refundProgressSplitView;
            View refundProgressSplitView = ViewBindings.findChildViewById(rootView, id);
            if (refundProgressSplitView == null) {
                break missingId;
            }

            id = R.id.refundProgressTv;
            TextView refundProgressTv = ViewBindings.findChildViewById(rootView, id);
            if (refundProgressTv == null) {
                break missingId;
            }

            // Deleting any of these ids from the layout makes bind throw at runtime for every
            // caller. To make a view optional, the lookup, the null check, the field and the
            // constructor parameter all have to change together.
            id = R.id.refundStateContainer;
            LinearLayout refundStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (refundStateContainer == null) {
                break missingId;
            }

            id = R.id.remarkExpansionBtn;
            ImageView remarkExpansionBtn = ViewBindings.findChildViewById(rootView, id);
            if (remarkExpansionBtn == null) {
                break missingId;
            }

            id = R.id.remindSendBtn;
            WsShapeButton remindSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (remindSendBtn == null) {
                break missingId;
            }

            id = R.id.sendContainer;
            LinearLayout sendContainer = ViewBindings.findChildViewById(rootView, id);
            if (sendContainer == null) {
                break missingId;
            }

            id = R.id.sendTimeSplitView;
            View sendTimeSplitView = ViewBindings.findChildViewById(rootView, id);
            if (sendTimeSplitView == null) {
                break missingId;
            }

            id = R.id.sendTv;
            TextView sendTv = ViewBindings.findChildViewById(rootView, id);
            if (sendTv == null) {
                break missingId;
            }

            // The toolbar lookup follows the same rule as the others: a missing toolbar stops
            // binding entirely, even though all other views were found.
            id = R.id.toolbar;
            WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return statement below means every required id
            // resolved to a non-null view of the expected type.
            id = R.id.yunfeiTv;
            TextView yunfeiTv = ViewBindings.findChildViewById(rootView, id);
            if (yunfeiTv == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after all the lookups. A root that is not a
            // LinearLayout therefore throws ClassCastException only once every child has been
            // found. The argument order must match the constructor's parameter list exactly.
            return new UserActivityOrderDetailBinding((LinearLayout) rootView, addressContainer,
                    addressTv, buyAgainBtn, cancelOrderBtn, cancelOrderContainer, cancelOrderReason,
                    cancelOrderSplitView, copyExpressNoButton, copyTv, createOrderTimeSplitView,
                    expressCompanyNameTv, expressInfoContainer, expressNoTv, extraContainer,
                    goodsListRv, logisticsButton, onlineServerTv, operateBtn, orderExtraTv,
                    orderNumTv, orderPayChannelTv, orderPayTimeTv, orderRefundStatusTv,
                    orderRemarkSplitView, orderStatusContainer, orderStatusIcon, orderTimeTv,
                    payChannelContainer, payChannelSplitView, payOrderBtn, payTimeContainer,
                    payTimeSplitView, realGoodsStatusRemindTv, realGoodsStatusTv, realPayTv,
                    receiverNameTv, rechargeAccountTv, rechargeAmountTv, rechargeInfoContainer,
                    refundButton, refundDetailBtn, refundProgressContainer, refundProgressSplitView,
                    refundProgressTv, refundStateContainer, remarkExpansionBtn, remindSendBtn,
                    sendContainer, sendTimeSplitView, sendTv, toolbar, yunfeiTv);
        }
        // getResourceName turns the numeric id into a readable name such as one ending in
        // :id/sendTv. This turns an opaque integer into the id as written in the XML.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a null being returned, so callers never
        // receive a binding with missing views. The message is the fixed prefix followed by the
        // resource name, for example "Missing required view with ID: " plus a name ending in
        // id/yunfeiTv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
