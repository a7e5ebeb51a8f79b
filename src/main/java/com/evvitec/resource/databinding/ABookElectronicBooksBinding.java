/*
 * Binds the a_book_electronic_books layout, a LinearLayout root with a RecyclerView and a
 * WsTopToolBar below it. inflate creates the tree and calls bind, which finds both children by id
 * and throws NullPointerException naming the first id it could not find.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;

public final class ABookElectronicBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView eBookRv;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Private, so bind is the only path to an instance, and it runs only after both lookups succeed.
   */
  private ABookElectronicBooksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView eBookRv, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.eBookRv = eBookRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABookElectronicBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABookElectronicBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the view is not attached here. The next
    // step adds it only when attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.a_book_electronic_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABookElectronicBooksBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run eBookRv first, then toolbar. If eBookRv is absent, the toolbar lookup is
    // skipped and the message names eBookRv.
    missingId: {
      id = R.id.eBookRv;
      RecyclerView eBookRv = ViewBindings.findChildViewById(rootView, id);
      if (eBookRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ABookElectronicBooksBinding((LinearLayout) rootView, eBookRv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
