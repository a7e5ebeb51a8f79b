/*
 * Gives typed handles to the views of a_pay_success under a LinearLayout root: the WsTopToolBar,
 * the time-tips text, the voucher container with its RecyclerView, and the submit button.
 * inflate() builds the tree from the layout and hands its root to bind(), which looks every view
 * up by id before the private constructor stores them.
 */
package com.milavik.wshelper.pay.databinding;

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
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.pay.R;

/**
 * Binds R.layout.a_pay_success.
 */
public final class APaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final TextView tvTimeTips;

  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final TextView btnSubmit;

  private APaySuccessBinding(@NonNull LinearLayout rootView, @NonNull WsTopToolBar toolbar, @NonNull TextView tvTimeTips, @NonNull LinearLayout llVoucher, @NonNull RecyclerView rvVoucher, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvTimeTips = tvTimeTips;
    this.llVoucher = llVoucher;
    this.rvVoucher = rvVoucher;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APaySuccessBinding bind(@NonNull View rootView) {
    // Lookups follow field order from toolbar to btnSubmit. The first missing view stops the block
    // with id set to it, and that id's resource name is put into the NullPointerException.
    int id;
    missingId: {
      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTimeTips;
      TextView tvTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTips == null) {
        break missingId;
      }

      id = R.id.llVoucher;
      LinearLayout llVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llVoucher == null) {
        break missingId;
      }

      id = R.id.rvVoucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // llVoucher and rvVoucher are found separately by id, so both must exist below the root. The
      // root itself must be a LinearLayout for the cast.
      return new APaySuccessBinding((LinearLayout) rootView, toolbar, tvTimeTips, llVoucher, rvVoucher, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
