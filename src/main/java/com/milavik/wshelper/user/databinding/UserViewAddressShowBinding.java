/*
 * Binds the user_view_address_show layout, a ConstraintLayout root with an address icon, a right
 * arrow image, a name and phone text view and an address text view. Callers either inflate it,
 * optionally attaching it to a parent, or call bind on an existing view. bind resolves all four
 * children before constructing the binding, so a partly wired instance is never returned; the
 * first absent id stops the lookup with an exception from missingView.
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
 * 收货地址：item
 */
public final class UserViewAddressShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final: callers read the child views directly, and they stay fixed for
   * the binding's life.
   */
  @NonNull
  public final AppCompatImageView acivAddressIcon;

  @NonNull
  public final AppCompatImageView acivRightArrow;

  @NonNull
  public final AppCompatTextView actvNamePhone;

  @NonNull
  public final AppCompatTextView wstvAddress;

  private UserViewAddressShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivAddressIcon, @NonNull AppCompatImageView acivRightArrow,
      @NonNull AppCompatTextView actvNamePhone, @NonNull AppCompatTextView wstvAddress) {
    this.rootView = rootView;
    this.acivAddressIcon = acivAddressIcon;
    this.acivRightArrow = acivRightArrow;
    this.actvNamePhone = actvNamePhone;
    this.wstvAddress = wstvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewAddressShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewAddressShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent below, so true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_view_address_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewAddressShowBinding bind(@NonNull View rootView) {
    // Lookup order is icon, arrow, name and phone, address; if several ids are missing, the error
    // names only the first in that order, e.g. the arrow when both the arrow and the address are
    // absent.
    AppCompatImageView acivAddressIcon = ViewBindings.findChildViewById(rootView, R.id.aciv_address_icon);
    if (acivAddressIcon == null) {
      throw missingView(rootView, R.id.aciv_address_icon);
    }

    AppCompatImageView acivRightArrow = ViewBindings.findChildViewById(rootView, R.id.aciv_right_arrow);
    if (acivRightArrow == null) {
      throw missingView(rootView, R.id.aciv_right_arrow);
    }

    AppCompatTextView actvNamePhone = ViewBindings.findChildViewById(rootView, R.id.actv_name_phone);
    if (actvNamePhone == null) {
      throw missingView(rootView, R.id.actv_name_phone);
    }

    AppCompatTextView wstvAddress = ViewBindings.findChildViewById(rootView, R.id.wstv_address);
    if (wstvAddress == null) {
      throw missingView(rootView, R.id.wstv_address);
    }

    return new UserViewAddressShowBinding((ConstraintLayout) rootView, acivAddressIcon,
        acivRightArrow, actvNamePhone, wstvAddress);
  }

  // Reports a required child view that the layout lacks
  @NonNull
  private static NullPointerException missingView(@NonNull View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown directly; the NullPointerException return type exists only so callers can write throw
    // missingView(...).
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
