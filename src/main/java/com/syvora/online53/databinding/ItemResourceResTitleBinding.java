/*
 * Binds the item_resource_res_title layout, whose root is a RecyclerView with no named children.
 * The object exposes only that root through getRoot.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvora.online53.R;

public final class ItemResourceResTitleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemResourceResTitleBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceResTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceResTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resource_res_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceResTitleBinding bind(@NonNull View rootView) {
    // Explicit null check, since the cast below would let null through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are resolved. The only failure besides null is ClassCastException when the root
    // is not a RecyclerView.
    return new ItemResourceResTitleBinding((RecyclerView) rootView);
  }
}
