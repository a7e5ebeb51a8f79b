/*
 * Binds the item_two_level_book layout, a LinearLayout row holding a nested RecyclerView and a
 * text view, and hands both out as final fields. inflate produces the row detached, optionally
 * adds it to parent, and then calls bind. bind resolves both children by ID and throws on the
 * first missing one.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wshelper.router.R;

public final class ItemTwoLevelBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested RecyclerView; its adapter and layout manager are not set here and must be supplied
   * by the caller.
   */
  @NonNull
  public final RecyclerView childBookRv;

  @NonNull
  public final TextView versionTv;

  private ItemTwoLevelBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childBookRv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.childBookRv = childBookRv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLevelBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLevelBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the row layout params for that parent while
    // leaving the adding to the caller.
    View root = inflater.inflate(R.layout.item_two_level_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLevelBookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.childBookRv;
      RecyclerView childBookRv = ViewBindings.findChildViewById(rootView, id);
      if (childBookRv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root is cast to LinearLayout, so a different root type
      // fails with ClassCastException.
      return new ItemTwoLevelBookBinding((LinearLayout) rootView, childBookRv, versionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
