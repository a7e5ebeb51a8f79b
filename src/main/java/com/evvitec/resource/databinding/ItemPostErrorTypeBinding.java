/*
 * Binds the item_post_error_type layout, whose only view is a WsShapeTextView used both as the
 * root and as typeNameTv. Inflation goes through bind, which casts the root directly rather than
 * searching for children.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;

public final class ItemPostErrorTypeBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  @NonNull
  public final WsShapeTextView typeNameTv;

  private ItemPostErrorTypeBinding(@NonNull WsShapeTextView rootView,
      @NonNull WsShapeTextView typeNameTv) {
    this.rootView = rootView;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostErrorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostErrorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_error_type, parent, false);
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null; the binding is returned either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostErrorTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given root is not a WsShapeTextView.
    WsShapeTextView typeNameTv = (WsShapeTextView) rootView;

    return new ItemPostErrorTypeBinding((WsShapeTextView) rootView, typeNameTv);
  }
}
