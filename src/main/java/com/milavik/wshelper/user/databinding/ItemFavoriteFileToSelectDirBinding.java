/*
 * Binds a layout whose root is itself a CheckedTextView, so the binding exposes one view twice: as
 * getRoot() and as dirNameTv. bind does no child search and cannot report a missing id. It only
 * checks for null and casts the given view.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.milavik.wshelper.user.R;

public final class ItemFavoriteFileToSelectDirBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView, so setting its text or checked state changes the root.
   */
  @NonNull
  public final CheckedTextView dirNameTv;

  private ItemFavoriteFileToSelectDirBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView dirNameTv) {
    this.rootView = rootView;
    this.dirNameTv = dirNameTv;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteFileToSelectDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteFileToSelectDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorite_file_to_select_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteFileToSelectDirBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so null is rejected here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CheckedTextView, e.g. when bind is given the
    // root of another layout.
    CheckedTextView dirNameTv = (CheckedTextView) rootView;

    return new ItemFavoriteFileToSelectDirBinding((CheckedTextView) rootView, dirNameTv);
  }
}
