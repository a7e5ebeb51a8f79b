/*
 * Inflates the order-confirmation layout and looks up eleven of its child views by id, keeping
 * typed references in final fields. Callers go through inflate, which calls bind, which calls the
 * private constructor. Calling bind directly on a view that already exists skips inflation. bind
 * checks each id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding has every view set. getRoot gives back the ConstraintLayout that
 * bind was given.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeLinearLayout;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

/**
 * Instances are immutable: every view reference is set once in the constructor and never
 * reassigned.
 */
public final class UserActivityOrderConfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actvAmount;

    @NonNull
    public final AppCompatTextView actvFreight;

    @NonNull
    public final AppCompatTextView actvFreightTitle;

    @NonNull
    public final AppCompatTextView actvRemarkTitle;

    @NonNull
    public final RecyclerView goodsListRv;

    @NonNull
    public final RecyclerView rvPayMethod;

    @NonNull
    public final Space sTopMargin;

    @NonNull
    public final WsAppButton sureOrderBtn;

    @NonNull
    public final WsTopToolBar toolbar;

    @NonNull
    public final WsShapeLinearLayout wsllAddress;

    @NonNull
    public final WsShapeTextView wstvRemark;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after all
     * eleven lookups succeeded.
     */
    private UserActivityOrderConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView actvAmount, @NonNull AppCompatTextView actvFreight,
            @NonNull AppCompatTextView actvFreightTitle,
            @NonNull AppCompatTextView actvRemarkTitle, @NonNull RecyclerView goodsListRv,
            @NonNull RecyclerView rvPayMethod, @NonNull Space sTopMargin,
            @NonNull WsAppButton sureOrderBtn, @NonNull WsTopToolBar toolbar,
            @NonNull WsShapeLinearLayout wsllAddress, @NonNull WsShapeTextView wstvRemark) {
        this.rootView = rootView;
        this.actvAmount = actvAmount;
        this.actvFreight = actvFreight;
        this.actvFreightTitle = actvFreightTitle;
        this.actvRemarkTitle = actvRemarkTitle;
        this.goodsListRv = goodsListRv;
        this.rvPayMethod = rvPayMethod;
        this.sTopMargin = sTopMargin;
        this.sureOrderBtn = sureOrderBtn;
        this.toolbar = toolbar;
        this.wsllAddress = wsllAddress;
        this.wstvRemark = wstvRemark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // For a binding made through inflate, this is the inflated layout's root, not the parent
        // passed to inflate.
        return rootView;
    }

    @NonNull
    public static UserActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root has no parent to resolve its own layout
        // attributes against and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach, because
        // inflating with true would return the parent rather than the layout root, and bind needs
        // the layout root. The parent here only supplies layout parameters.
        View root = inflater.inflate(R.layout.user_activity_order_confirm, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityOrderConfirmBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id to report it.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed.
        // The order of checks decides which id is reported: if both actv_amount and toolbar are
        // absent, actv_amount is the one named.
        missingId: {
            id = R.id.actv_amount;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has this id.
            AppCompatTextView actvAmount = ViewBindings.findChildViewById(rootView, id);
            if (actvAmount == null) {
                break missingId;
            }

            id = R.id.actv_freight;
            AppCompatTextView actvFreight = ViewBindings.findChildViewById(rootView, id);
            if (actvFreight == null) {
                break missingId;
            }

            id = R.id.actv_freight_title;
            AppCompatTextView actvFreightTitle = ViewBindings.findChildViewById(rootView, id);
            if (actvFreightTitle == null) {
                break missingId;
            }

            id = R.id.actv_remark_title;
            AppCompatTextView actvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (actvRemarkTitle == null) {
                break missingId;
            }

            id = R.id.goodsListRv;
            RecyclerView goodsListRv = ViewBindings.findChildViewById(rootView, id);
            if (goodsListRv == null) {
                break missingId;
            }

            id = R.id.rv_pay_method;
            RecyclerView rvPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPayMethod == null) {
                break missingId;
            }

            id = R.id.s_top_margin;
            Space sTopMargin = ViewBindings.findChildViewById(rootView, id);
            if (sTopMargin == null) {
                break missingId;
            }

            id = R.id.sureOrderBtn;
            WsAppButton sureOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (sureOrderBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.wsll_address;
            WsShapeLinearLayout wsllAddress = ViewBindings.findChildViewById(rootView, id);
            if (wsllAddress == null) {
                break missingId;
            }

            id = R.id.wstv_remark;
            WsShapeTextView wstvRemark = ViewBindings.findChildViewById(rootView, id);
            if (wstvRemark == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. The cast requires the bound
            // view to be a ConstraintLayout; any other root type throws ClassCastException here.
            return new UserActivityOrderConfirmBinding((ConstraintLayout) rootView, actvAmount,
                    actvFreight, actvFreightTitle, actvRemarkTitle, goodsListRv, rvPayMethod,
                    sTopMargin, sureOrderBtn, toolbar, wsllAddress, wstvRemark);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
