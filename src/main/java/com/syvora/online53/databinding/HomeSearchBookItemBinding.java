/*
 * Binds the home_search_book_item layout: a ConstraintLayout root plus bookIV as an ImageView and
 * bkVersionTV, bookNameTV, pubCompanyTV and publisherTV as TextViews. inflate builds the view tree
 * and hands its root to bind. bind resolves each id in turn and calls the private constructor only
 * if all five resolve, so no field of a returned binding is null. The ids and types are the same
 * as in HomeRecommendedItemBinding, so bind would accept either layout's root, but the inflate
 * methods here always use home_search_book_item.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class HomeSearchBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bkVersionTV;

  @NonNull
  public final ImageView bookIV;

  @NonNull
  public final TextView bookNameTV;

  @NonNull
  public final TextView pubCompanyTV;

  @NonNull
  public final TextView publisherTV;

  private HomeSearchBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bkVersionTV, @NonNull ImageView bookIV, @NonNull TextView bookNameTV,
      @NonNull TextView pubCompanyTV, @NonNull TextView publisherTV) {
    this.rootView = rootView;
    this.bkVersionTV = bkVersionTV;
    this.bookIV = bookIV;
    this.bookNameTV = bookNameTV;
    this.pubCompanyTV = pubCompanyTV;
    this.publisherTV = publisherTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself,
    // and the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_search_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBookItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    // Any null lookup jumps past the return to the throw, with id left at the id that failed. A
    // root with no matching children at all reports bkVersionTV, the first one checked.
    missingId: {
      id = R.id.bkVersionTV;
      TextView bkVersionTV = ViewBindings.findChildViewById(rootView, id);
      if (bkVersionTV == null) {
        break missingId;
      }

      id = R.id.bookIV;
      ImageView bookIV = ViewBindings.findChildViewById(rootView, id);
      if (bookIV == null) {
        break missingId;
      }

      id = R.id.bookNameTV;
      TextView bookNameTV = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTV == null) {
        break missingId;
      }

      id = R.id.pubCompanyTV;
      TextView pubCompanyTV = ViewBindings.findChildViewById(rootView, id);
      if (pubCompanyTV == null) {
        break missingId;
      }

      id = R.id.publisherTV;
      TextView publisherTV = ViewBindings.findChildViewById(rootView, id);
      if (publisherTV == null) {
        break missingId;
      }

      return new HomeSearchBookItemBinding((ConstraintLayout) rootView, bkVersionTV, bookIV,
          bookNameTV, pubCompanyTV, publisherTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
