/*
 * Wraps the a_book_catalogue_files layout. inflate builds the view tree from that layout, then
 * bind finds the RecyclerView, the IntentToBookDetailView and the WsTopToolBar by id and stores
 * them, with the LinearLayout root, in final fields. Callers either inflate a new tree or call
 * bind on a tree already inflated from the same layout. A lookup that fails throws rather than
 * producing a binding, so every field is non-null once an instance exists.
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
import com.evvitec.resource.book.catalogue.IntentToBookDetailView;

public final class ABookCatalogueFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final IntentToBookDetailView toBookDetailView;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Private, so an instance can only come from bind, after all three children have been found.
   */
  private ABookCatalogueFilesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fileRv,
      @NonNull IntentToBookDetailView toBookDetailView, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.fileRv = fileRv;
    this.toBookDetailView = toBookDetailView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABookCatalogueFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABookCatalogueFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. The add happens in the next step, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a_book_catalogue_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABookCatalogueFilesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return while id still holds the id that
    // was not found. Lookups run in field order, so if fileRv and toolbar are both absent, the
    // message names fileRv.
    missingId: {
      id = R.id.fileRv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.toBookDetailView;
      IntentToBookDetailView toBookDetailView = ViewBindings.findChildViewById(rootView, id);
      if (toBookDetailView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ABookCatalogueFilesBinding((LinearLayout) rootView, fileRv, toBookDetailView,
          toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
