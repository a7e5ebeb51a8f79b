/*
 * Binds d_address_prefix_select, whose WsShapeLinearLayout root holds a RecyclerView, a close
 * image, a title, a container and an included c_show_select_address block. bind looks up the
 * direct views by id in order. For the included block, it finds the block's root by id and hands
 * it to CShowSelectAddressBinding.bind, exposing the result as a nested binding instead of a plain
 * view. bgLayout is never searched for: it is the root view itself, so bgLayout and getRoot return
 * the same object. Any missing view ends in a NullPointerException naming its id.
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

import com.syvora.shape.WsShapeLinearLayout;
import com.milavik.wshelper.user.R;

public final class DAddressPrefixSelectBinding implements ViewBinding {
  @NonNull
  private final WsShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final WsShapeLinearLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  /**
   * Nested binding for the included block. Its views are reached as selectBtn.addressNameTv and
   * selectBtn.lineCursor, and its top view through selectBtn.getRoot().
   */
  @NonNull
  public final CShowSelectAddressBinding selectBtn;

  @NonNull
  public final LinearLayout selectedContainer;

  @NonNull
  public final TextView titleTV;

  private DAddressPrefixSelectBinding(@NonNull WsShapeLinearLayout rootView,
      @NonNull RecyclerView addressRv, @NonNull WsShapeLinearLayout bgLayout,
      @NonNull ImageView closeIV, @NonNull CShowSelectAddressBinding selectBtn,
      @NonNull LinearLayout selectedContainer, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.addressRv = addressRv;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.selectBtn = selectBtn;
    this.selectedContainer = selectedContainer;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public WsShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DAddressPrefixSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DAddressPrefixSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned root as this layout's top view. A given parent only
    // lends layout params until addView runs.
    View root = inflater.inflate(R.layout.d_address_prefix_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DAddressPrefixSelectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addressRv;
      RecyclerView addressRv = ViewBindings.findChildViewById(rootView, id);
      if (addressRv == null) {
        break missingId;
      }

      // No lookup: bgLayout is the root itself. This cast runs only after addressRv was found, so
      // a root of the wrong type shows up here as ClassCastException.
      WsShapeLinearLayout bgLayout = (WsShapeLinearLayout) rootView;

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      // Held as a plain View because it is the top of the included block. Its type is checked when
      // the nested bind casts it to ConstraintLayout.
      View selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }
      // The nested bind does its own lookups. If addressNameTv or lineCursor is missing inside the
      // block, that exception names the inner id and leaves this method, so selectedContainer and
      // titleTV are never searched.
      CShowSelectAddressBinding binding_selectBtn = CShowSelectAddressBinding.bind(selectBtn);

      id = R.id.selectedContainer;
      LinearLayout selectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedContainer == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // All lookups passed, including those inside the included block.
      return new DAddressPrefixSelectBinding((WsShapeLinearLayout) rootView, addressRv, bgLayout,
          closeIV, binding_selectBtn, selectedContainer, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
