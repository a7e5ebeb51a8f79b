/*
 * Inflates home_recommended_item, a ConstraintLayout row, and binds one image view and four text
 * views: bookIV, bookNameTV, bkVersionTV, pubCompanyTV and publisherTV. Either inflate overload
 * hands the root to bind. bind looks up the five ids in field order and stops at the first missing
 * one with an exception naming it. The shape matches HomeSearchBookItemBinding field for field,
 * but each class inflates its own layout and the two types are not interchangeable.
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

public final class HomeRecommendedItemBinding implements ViewBinding {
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

  private HomeRecommendedItemBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here. The root is added by the addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendedItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    // Lookup order is bkVersionTV, bookIV, bookNameTV, pubCompanyTV, publisherTV. A layout missing
    // both pubCompanyTV and publisherTV reports only pubCompanyTV, since the first break ends the
    // search.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // five lookups have succeeded.
      return new HomeRecommendedItemBinding((ConstraintLayout) rootView, bkVersionTV, bookIV,
          bookNameTV, pubCompanyTV, publisherTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
