/*
 * View binding for the address create layout. It inflates the layout and resolves seven required
 * children into final fields on a holder whose root is a ConstraintLayout: the add button, the
 * receiver name and phone fields, the address prefix and suffix fields, the switch and the
 * toolbar. bind is the only place the lookups happen, and both inflate overloads end in it.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class AAddressCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton addBtn;

  @NonNull
  public final TextView addressPrefixTv;

  @NonNull
  public final EditText addressSuffixTv;

  @NonNull
  public final EditText receiverNameTv;

  @NonNull
  public final EditText receiverPhoneTv;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final WsTopToolBar toolbar;

  private AAddressCreateBinding(@NonNull ConstraintLayout rootView, @NonNull WsAppButton addBtn,
      @NonNull TextView addressPrefixTv, @NonNull EditText addressSuffixTv,
      @NonNull EditText receiverNameTv, @NonNull EditText receiverPhoneTv,
      @NonNull Switch switchBtn, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addressPrefixTv = addressPrefixTv;
    this.addressSuffixTv = addressSuffixTv;
    this.receiverNameTv = receiverNameTv;
    this.receiverPhoneTv = receiverPhoneTv;
    this.switchBtn = switchBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAddressCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAddressCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed through; if it is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.a_address_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AAddressCreateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in a fixed order and exits on the first null. id still
    // holds that child's id, so only the first missing view is reported, even when several are
    // absent.
    missingId: {
      id = R.id.addBtn;
      WsAppButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addressPrefixTv;
      TextView addressPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (addressPrefixTv == null) {
        break missingId;
      }

      id = R.id.addressSuffixTv;
      EditText addressSuffixTv = ViewBindings.findChildViewById(rootView, id);
      if (addressSuffixTv == null) {
        break missingId;
      }

      id = R.id.receiverNameTv;
      EditText receiverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTv == null) {
        break missingId;
      }

      id = R.id.receiverPhoneTv;
      EditText receiverPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneTv == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new AAddressCreateBinding((ConstraintLayout) rootView, addBtn, addressPrefixTv,
          addressSuffixTv, receiverNameTv, receiverPhoneTv, switchBtn, toolbar);
    }
    // getResourceName turns the numeric id into its full name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
