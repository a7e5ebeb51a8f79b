/*
 * Binds the item_book_catalogue_res_list layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to typed fields. inflate builds the tree and passes the root to bind. bind looks up
 * the RecyclerView first and then the TextView, and returns the binding or throws naming whichever
 * id it could not find first.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.resource.R;

public final class ItemBookCatalogueResListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView resRv;

  @NonNull
  public final TextView topNameTv;

  private ItemBookCatalogueResListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resRv, @NonNull TextView topNameTv) {
    this.rootView = rootView;
    this.resRv = resRv;
    this.topNameTv = topNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCatalogueResListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCatalogueResListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to make layout params. The addView
    // below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_book_catalogue_res_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCatalogueResListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.resRv;
      RecyclerView resRv = ViewBindings.findChildViewById(rootView, id);
      if (resRv == null) {
        break missingId;
      }

      id = R.id.topNameTv;
      TextView topNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv == null) {
        break missingId;
      }

      return new ItemBookCatalogueResListBinding((LinearLayout) rootView, resRv, topNameTv);
    }
    // If resRv is missing, topNameTv is never looked up, and the message reads Missing required
    // view with ID: com.evvitec.resource:id/resRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
