/*
 * Binds the list bottom item layout, which is a single WsShapeTextView. That view acts as both the
 * root and moreLayout. inflate loads the layout and hands it to bind. bind does no child lookup;
 * it rejects a null root and then casts.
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

public final class ResourceItemListBottomBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  /**
   * This is the same object as the root, not a child inside it.
   */
  @NonNull
  public final WsShapeTextView moreLayout;

  private ResourceItemListBottomBinding(@NonNull WsShapeTextView rootView,
      @NonNull WsShapeTextView moreLayout) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceItemListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceItemListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below. When attachToParent is true, a null parent
    // makes that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.resource_item_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceItemListBottomBinding bind(@NonNull View rootView) {
    // A null root would pass the cast without error, so this check is the only guard against a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WsShapeTextView fails here with a ClassCastException.
    WsShapeTextView moreLayout = (WsShapeTextView) rootView;

    return new ResourceItemListBottomBinding((WsShapeTextView) rootView, moreLayout);
  }
}
