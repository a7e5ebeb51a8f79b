/*
 * Binds R.layout.home_course_item, which has a LinearLayout root, to an ImageView and a TextView.
 * inflate builds the layout detached, attaches it only on request and then calls bind. bind checks
 * for bookIV and then bookNameTV among the root's children. It returns a binding only if both are
 * found, and otherwise throws a NullPointerException naming the first id that is missing.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class HomeCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookIV;

  @NonNull
  public final TextView bookNameTV;

  private HomeCourseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bookIV,
      @NonNull TextView bookNameTV) {
    this.rootView = rootView;
    this.bookIV = bookIV;
    this.bookNameTV = bookNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; attaching happens only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.home_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // If bookIV is missing, the block exits with id at R.id.bookIV before bookNameTV is checked.
    // If only bookNameTV is missing, id is R.id.bookNameTV.
    missingId: {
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

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new HomeCourseItemBinding((LinearLayout) rootView, bookIV, bookNameTV);
    }
    // Turns the failed id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
