/*
 * Binds the book version pop layout, whose root must be a RelativeLayout containing a text view
 * and a RecyclerView. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind casts the root first, then finds the two children by id,
 * and throws naming the first id it cannot find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class BookVersionPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; the binding exposes the root under this public name as
   * well.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView moreTV;

  @NonNull
  public final RecyclerView recyclerView;

  private BookVersionPopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull TextView moreTV, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.moreTV = moreTV;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookVersionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookVersionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent; attachToParent true
    // then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.book_version_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookVersionPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException before a missing id can be reported.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.moreTV;
      TextView moreTV = ViewBindings.findChildViewById(rootView, id);
      if (moreTV == null) {
        break missingId;
      }

      // Reached only when moreTV was found; if both children are missing, the error names moreTV.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BookVersionPopBinding((RelativeLayout) rootView, layout, moreTV, recyclerView);
    }
    // Reached only by a break; the resource name of the failing id is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
