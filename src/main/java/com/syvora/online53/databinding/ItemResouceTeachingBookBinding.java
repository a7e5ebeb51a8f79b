/*
 * Wraps the item_resouce_teaching_book layout, a ConstraintLayout root holding a cover image and a
 * name text, so callers reach those views as fields instead of repeating lookups. Both inflate
 * overloads create the layout and pass it to bind. bind finds each required child and builds the
 * instance. bind can also be called on a view that was inflated elsewhere, as long as it has the
 * same child ids.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeImageView;

public final class ItemResouceTeachingBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsShapeImageView acivBookCover;

  @NonNull
  public final AppCompatTextView actvBookName;

  private ItemResouceTeachingBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsShapeImageView acivBookCover, @NonNull AppCompatTextView actvBookName) {
    this.rootView = rootView;
    this.acivBookCover = acivBookCover;
    this.actvBookName = actvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResouceTeachingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResouceTeachingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached to, so the inflater can still derive layout params
    // from it. Attaching is done by hand just below, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_resouce_teaching_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResouceTeachingBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aciv_book_cover;
      WsShapeImageView acivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (acivBookCover == null) {
        break missingId;
      }

      id = R.id.actv_book_name;
      AppCompatTextView actvBookName = ViewBindings.findChildViewById(rootView, id);
      if (actvBookName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new ItemResouceTeachingBookBinding((ConstraintLayout) rootView, acivBookCover,
          actvBookName);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing cover gives a
    // message ending in id/aciv_book_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
