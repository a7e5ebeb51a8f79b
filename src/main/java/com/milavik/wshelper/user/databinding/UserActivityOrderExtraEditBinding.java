/*
 * Turns the order-extra-edit layout into typed view references. Both inflate overloads build the
 * view tree and then call bind, which finds three required children by id and wraps them together
 * with the LinearLayout root, so an instance exists only if every view was found.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class UserActivityOrderExtraEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final WsTopToolBar toolbar;

  private UserActivityOrderExtraEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editCount, @NonNull EditText inputEt, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.editCount = editCount;
    this.inputEt = inputEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityOrderExtraEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityOrderExtraEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. Attaching is a separate step, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_activity_order_extra_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityOrderExtraEditBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Lookups run in the order editCount, inputEt, toolbar, and the first miss ends the block. If
    // both inputEt and toolbar are absent, only inputEt is reported.
    missingId: {
      id = R.id.editCount;
      TextView editCount = ViewBindings.findChildViewById(rootView, id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws a
      // ClassCastException here.
      return new UserActivityOrderExtraEditBinding((LinearLayout) rootView, editCount, inputEt,
          toolbar);
    }
    // getResourceName gives the full name, such as package:id/inputEt, so the message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
