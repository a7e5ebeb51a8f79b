/*
 * Binds the item_book_shelf_entrace layout, a ConstraintLayout root with a WsShapeTextView, a
 * WsShapeImageView and an AppCompatTextView, to typed fields. inflate builds the tree and calls
 * bind, which finds the three children by id in that order. bind either returns the binding or
 * throws naming the first missing id. Field names are camel-cased forms of the ids, e.g.
 * acivAddBook comes from R.id.aciv_add_book.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeImageView;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;

public final class ItemBookShelfEntraceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as WsShapeTextView; bind assigns the view found under R.id.aciv_add_book to this type.
   */
  @NonNull
  public final WsShapeTextView acivAddBook;

  @NonNull
  public final WsShapeImageView acivBookCover;

  @NonNull
  public final AppCompatTextView actvBookName;

  private ItemBookShelfEntraceBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsShapeTextView acivAddBook, @NonNull WsShapeImageView acivBookCover,
      @NonNull AppCompatTextView actvBookName) {
    this.rootView = rootView;
    this.acivAddBook = acivAddBook;
    this.acivBookCover = acivBookCover;
    this.actvBookName = actvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookShelfEntraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfEntraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_shelf_entrace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfEntraceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out here with id holding that view's id, so the exception below
    // names it. For example, the message ends in com.evvitec.resource:id/actv_book_name when only
    // the name view is absent.
    missingId: {
      id = R.id.aciv_add_book;
      WsShapeTextView acivAddBook = ViewBindings.findChildViewById(rootView, id);
      if (acivAddBook == null) {
        break missingId;
      }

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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemBookShelfEntraceBinding((ConstraintLayout) rootView, acivAddBook, acivBookCover,
          actvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
