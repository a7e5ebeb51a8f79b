/*
 * Binds the c_show_select_address layout, a ConstraintLayout holding a shape text view and a shape
 * view, to two typed fields. inflate builds the tree and delegates to bind. bind looks up
 * addressNameTv and then lineCursor, and throws naming the first absent id.
 * DAddressPrefixSelectBinding also calls bind on an included subtree, so the view passed in can be
 * a nested part of a larger layout.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.syvora.shape.WsShapeView;
import com.milavik.wshelper.user.R;

public final class CShowSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsShapeTextView addressNameTv;

  @NonNull
  public final WsShapeView lineCursor;

  private CShowSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsShapeTextView addressNameTv, @NonNull WsShapeView lineCursor) {
    this.rootView = rootView;
    this.addressNameTv = addressNameTv;
    this.lineCursor = lineCursor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CShowSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CShowSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params. The addView below does the
    // attaching, so the returned root stays this layout's own top view.
    View root = inflater.inflate(R.layout.c_show_select_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CShowSelectAddressBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // addressNameTv is checked first, so if both views are absent the message names
      // addressNameTv.
      id = R.id.addressNameTv;
      WsShapeTextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.lineCursor;
      WsShapeView lineCursor = ViewBindings.findChildViewById(rootView, id);
      if (lineCursor == null) {
        break missingId;
      }

      // Both views were found. The cast still requires the root to be a ConstraintLayout, or it
      // throws ClassCastException.
      return new CShowSelectAddressBinding((ConstraintLayout) rootView, addressNameTv, lineCursor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
