/*
 * Inflates the home_icon_item layout, whose root is a RelativeLayout, and exposes its bookIV image
 * view and bookNameTV text view as fields. Both inflate overloads end in bind. bind finds the two
 * views in that order and throws naming the first absent id, so a returned binding always holds
 * both.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class HomeIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookIV;

  @NonNull
  public final TextView bookNameTV;

  private HomeIconItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookIV,
      @NonNull TextView bookNameTV) {
    this.rootView = rootView;
    this.bookIV = bookIV;
    this.bookNameTV = bookNameTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater. parent is still passed
    // so the root gets layout params suited to it, and it must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIconItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // R.id values are app-wide, so this is the same bookIV constant that
      // HomeRecommendedItemBinding and HomeSearchBookItemBinding also bind; the search stays
      // within this rootView.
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

      return new HomeIconItemBinding((RelativeLayout) rootView, bookIV, bookNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
