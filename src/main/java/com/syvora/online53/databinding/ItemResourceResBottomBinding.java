/*
 * Binds the item_resource_res_bottom layout, whose root is itself a single shape text view, so
 * there are no child lookups and no missing-view case. bind checks for null, casts the root and
 * stores it twice, as root and as the text field.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeTextView;

public final class ItemResourceResBottomBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView actvMore;

  private ItemResourceResBottomBinding(@NonNull WsShapeTextView rootView,
      @NonNull WsShapeTextView actvMore) {
    this.rootView = rootView;
    this.actvMore = actvMore;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceResBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceResBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resource_res_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceResBottomBinding bind(@NonNull View rootView) {
    // Checked explicitly because nothing else in this method dereferences rootView before the
    // cast. A null would otherwise slip into the instance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root itself. actvMore and getRoot() return the same object, so changes
    // through either affect both.
    WsShapeTextView actvMore = (WsShapeTextView) rootView;

    // A root that is not a WsShapeTextView throws ClassCastException here.
    return new ItemResourceResBottomBinding((WsShapeTextView) rootView, actvMore);
  }
}
