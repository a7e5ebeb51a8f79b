/*
 * Binds the item_practice_title layout, a LinearLayout root with an AppCompatTextView and an
 * AppCompatImageView, both required. inflate creates the tree and passes it to bind; bind looks up
 * the two children by ID and returns a binding holding them, or throws NullPointerException naming
 * the first one missing.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ItemPracticeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateNameLabel;

  @NonNull
  public final AppCompatImageView shrinkIV;

  private ItemPracticeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateNameLabel, @NonNull AppCompatImageView shrinkIV) {
    this.rootView = rootView;
    this.dateNameLabel = dateNameLabel;
    this.shrinkIV = shrinkIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root comes back detached and with no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_practice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // On a break, id still holds the ID whose lookup returned null, which the two lines after the
    // block turn into the error message.
    missingId: {
      id = R.id.dateNameLabel;
      AppCompatTextView dateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateNameLabel == null) {
        break missingId;
      }

      id = R.id.shrinkIV;
      AppCompatImageView shrinkIV = ViewBindings.findChildViewById(rootView, id);
      if (shrinkIV == null) {
        break missingId;
      }

      // Reached only when both children were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemPracticeTitleBinding((LinearLayout) rootView, dateNameLabel, shrinkIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
