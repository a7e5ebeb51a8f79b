/*
 * Wraps the item_select_address layout, whose root is itself a WsShapeTextView. The same object
 * serves as both the root and nameTv, so bind searches for no child.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.shape.WsShapeTextView;
import com.milavik.wshelper.user.R;

public final class ItemSelectAddressBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView nameTv;

  private ItemSelectAddressBinding(@NonNull WsShapeTextView rootView,
      @NonNull WsShapeTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAddressBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would yield a binding whose
    // fields are null; the annotation alone does not stop that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a WsShapeTextView fails here with ClassCastException; there is no
    // missing-id path, because no child is searched.
    WsShapeTextView nameTv = (WsShapeTextView) rootView;

    return new ItemSelectAddressBinding((WsShapeTextView) rootView, nameTv);
  }
}
