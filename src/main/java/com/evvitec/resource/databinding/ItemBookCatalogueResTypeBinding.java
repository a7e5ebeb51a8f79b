/*
 * Binds the item_book_catalogue_res_type layout, whose root is itself a CheckedTextView, so no
 * child lookup is done. bind casts the root and stores the same view object as both rootView and
 * typeNameTv, so getRoot and typeNameTv return one object.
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

public final class ItemBookCatalogueResTypeBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView typeNameTv;

  private ItemBookCatalogueResTypeBinding(@NonNull CheckedTextView rootView,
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
  public static ItemBookCatalogueResTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCatalogueResTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_catalogue_res_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCatalogueResTypeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null root
    // fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CheckedTextView throws ClassCastException at this cast.
    CheckedTextView typeNameTv = (CheckedTextView) rootView;

    return new ItemBookCatalogueResTypeBinding((CheckedTextView) rootView, typeNameTv);
  }
}
