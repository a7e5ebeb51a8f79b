/*
 * Binds the user_view_add_address layout, a ConstraintLayout root holding an address icon and an
 * address text view. inflate builds the view tree and passes it to bind, which looks up each
 * required child by id and throws if one is absent, so a returned binding always has both fields
 * set. missingView turns an absent id into an exception naming the resource.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

/**
 * 收货地址：新增加
 */
public final class UserViewAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivAddressIcon;

  @NonNull
  public final AppCompatTextView wstvAddress;

  private UserViewAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAddressIcon, @NonNull AppCompatTextView wstvAddress) {
    this.rootView = rootView;
    this.acivAddressIcon = acivAddressIcon;
    this.wstvAddress = wstvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_view_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewAddAddressBinding bind(@NonNull View rootView) {
    // Children are searched below rootView, icon first and then text; if both are missing, only
    // the icon's id appears in the error.
    AppCompatImageView acivAddressIcon = ViewBindings.findChildViewById(rootView, R.id.aciv_address_icon);
    if (acivAddressIcon == null) {
      throw missingView(rootView, R.id.aciv_address_icon);
    }

    AppCompatTextView wstvAddress = ViewBindings.findChildViewById(rootView, R.id.wstv_address);
    if (wstvAddress == null) {
      throw missingView(rootView, R.id.wstv_address);
    }

    // The root cast requires the layout's top view to be a ConstraintLayout.
    return new UserViewAddAddressBinding((ConstraintLayout) rootView, acivAddressIcon, wstvAddress);
  }

  // Reports a required child view that the layout lacks
  @NonNull
  private static NullPointerException missingView(@NonNull View rootView, int id) {
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown here, so the callers' throw statements only give the compiler a
    // terminating branch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
