/*
 * Holds a layout whose only view is its root, a WsShapeTextView, so binding needs no child lookups
 * and the root itself is the element callers use. Inflation still goes through bind.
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

public final class ItemPSearchTopicSortBinding implements ViewBinding {
  @NonNull
  private final WsShapeTextView rootView;

  private ItemPSearchTopicSortBinding(@NonNull WsShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WsShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPSearchTopicSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPSearchTopicSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_p_search_topic_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPSearchTopicSortBinding bind(@NonNull View rootView) {
    // Rejects a null root with a plain NullPointerException labelled rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a WsShapeTextView, or this cast throws a ClassCastException.
    return new ItemPSearchTopicSortBinding((WsShapeTextView) rootView);
  }
}
