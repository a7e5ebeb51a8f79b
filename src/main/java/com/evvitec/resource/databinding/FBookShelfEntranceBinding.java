/*
 * Wraps a layout whose root is itself a RecyclerView, so bind has no child views to find. bind
 * casts the root once and stores the same object both as the root and as rv. inflate builds the
 * tree and hands it to bind.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvitec.resource.R;

public final class FBookShelfEntranceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private FBookShelfEntranceBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FBookShelfEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBookShelfEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.f_book_shelf_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBookShelfEntranceBinding bind(@NonNull View rootView) {
    // Checked explicitly because the cast below accepts null. Without this check, a null root
    // would produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView. rv and the root are
    // the same object.
    RecyclerView rv = (RecyclerView) rootView;

    return new FBookShelfEntranceBinding((RecyclerView) rootView, rv);
  }
}
