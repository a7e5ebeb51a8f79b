/*
 * Wraps the a_recharge_account layout so callers reach its views through typed final fields rather
 * than repeated id lookups. Both inflate overloads end in bind, which searches under the root for
 * every required child and fails on the first one that is absent. If all are present, bind builds
 * the holder. getRoot returns the root view for setContentView or for adding to a parent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ARechargeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final ImageView delInputBtn;

  @NonNull
  public final WsTopToolBar toolbar;

  private ARechargeAccountBinding(@NonNull ConstraintLayout rootView, @NonNull EditText accountEt,
      @NonNull ImageView delInputBtn, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.delInputBtn = delInputBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so the call returns the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.a_recharge_account, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARechargeAccountBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The lookups run in this order and stop at the first null. Breaking out of the block skips
    // construction and reaches the throw, with id still set to the view that was not found.
    missingId: {
      id = R.id.accountEt;
      EditText accountEt = ViewBindings.findChildViewById(rootView, id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.delInputBtn;
      ImageView delInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (delInputBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ARechargeAccountBinding((ConstraintLayout) rootView, accountEt, delInputBtn,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
