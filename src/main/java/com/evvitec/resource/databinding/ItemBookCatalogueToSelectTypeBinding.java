/*
 * Binds the item_book_catalogue_to_select_type layout, whose only view is its CheckedTextView
 * root. bind needs no id lookup and gives that one view to both rootView and typeNameTv, so a
 * change made through typeNameTv changes the root.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvitec.resource.R;

public final class ItemBookCatalogueToSelectTypeBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView typeNameTv;

  private ItemBookCatalogueToSelectTypeBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView typeNameTv) {
    this.rootView = rootView;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCatalogueToSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCatalogueToSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the addView call below when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_catalogue_to_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCatalogueToSelectTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to search, the only failures are a null root, caught above, and a root that
    // is not a CheckedTextView, which fails on this cast.
    CheckedTextView typeNameTv = (CheckedTextView) rootView;

    return new ItemBookCatalogueToSelectTypeBinding((CheckedTextView) rootView, typeNameTv);
  }
}
