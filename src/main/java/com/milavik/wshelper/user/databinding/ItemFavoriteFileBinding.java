/*
 * Binds the favorite-file item layout to a RecyclerView, a CheckedTextView and an ImageView under
 * a LinearLayout root. Both inflate overloads finish in bind. bind finds the three children in a
 * fixed order and either builds the binding or throws with the resource name of the first one
 * missing. Nothing here sets up the nested RecyclerView; it is exposed as is, and callers must
 * give it an adapter and layout manager.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class ItemFavoriteFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A list nested inside each item; it is a descendant of rootView, so bind finds it with the same
   * child search as the other views.
   */
  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final CheckedTextView foldNameTv;

  @NonNull
  public final ImageView operateFoldImg;

  private ItemFavoriteFileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childRv,
      @NonNull CheckedTextView foldNameTv, @NonNull ImageView operateFoldImg) {
    this.rootView = rootView;
    this.childRv = childRv;
    this.foldNameTv = foldNameTv;
    this.operateFoldImg = operateFoldImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the view is attached by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.childRv;
      RecyclerView childRv = ViewBindings.findChildViewById(rootView, id);
      if (childRv == null) {
        break missingId;
      }

      id = R.id.foldNameTv;
      CheckedTextView foldNameTv = ViewBindings.findChildViewById(rootView, id);
      if (foldNameTv == null) {
        break missingId;
      }

      id = R.id.operateFoldImg;
      ImageView operateFoldImg = ViewBindings.findChildViewById(rootView, id);
      if (operateFoldImg == null) {
        break missingId;
      }

      // Once all three children are found, this cast of the root to LinearLayout is the last way
      // bind can fail.
      return new ItemFavoriteFileBinding((LinearLayout) rootView, childRv, foldNameTv,
          operateFoldImg);
    }
    // id holds whichever id was assigned just before the break, e.g. R.id.foldNameTv when childRv
    // exists but foldNameTv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
