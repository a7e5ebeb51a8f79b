/*
 * Binds the search_book_dialog layout, whose root is a ScrollView holding two ImageViews, one
 * TextView and three RecyclerViews (gradeRecyclerView, versionRecyclerView and xkRecyclerView).
 * inflate hands the parsed root to bind, which looks the children up one by one and builds the
 * holder only when all six are found. The root is also exposed a second time as the layout field.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class SearchBookDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView confirmBtn;

  @NonNull
  public final RecyclerView gradeRecyclerView;

  /**
   * Refers to the same object that getRoot returns; bind fills it by casting the root, not by
   * searching for it.
   */
  @NonNull
  public final ScrollView layout;

  @NonNull
  public final TextView moreTV;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final RecyclerView versionRecyclerView;

  @NonNull
  public final RecyclerView xkRecyclerView;

  private SearchBookDialogBinding(@NonNull ScrollView rootView, @NonNull ImageView confirmBtn,
      @NonNull RecyclerView gradeRecyclerView, @NonNull ScrollView layout, @NonNull TextView moreTV,
      @NonNull ImageView refreshBtn, @NonNull RecyclerView versionRecyclerView,
      @NonNull RecyclerView xkRecyclerView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.gradeRecyclerView = gradeRecyclerView;
    this.layout = layout;
    this.moreTV = moreTV;
    this.refreshBtn = refreshBtn;
    this.versionRecyclerView = versionRecyclerView;
    this.xkRecyclerView = xkRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_book_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBookDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.gradeRecyclerView;
      RecyclerView gradeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecyclerView == null) {
        break missingId;
      }

      // The root itself is taken by cast, not by a lookup, so id is left unchanged and this step
      // never triggers the missing-view exception. A root that is not a ScrollView fails here with
      // a ClassCastException.
      ScrollView layout = (ScrollView) rootView;

      id = R.id.moreTV;
      TextView moreTV = ViewBindings.findChildViewById(rootView, id);
      if (moreTV == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.versionRecyclerView;
      RecyclerView versionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (versionRecyclerView == null) {
        break missingId;
      }

      id = R.id.xkRecyclerView;
      RecyclerView xkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xkRecyclerView == null) {
        break missingId;
      }

      return new SearchBookDialogBinding((ScrollView) rootView, confirmBtn, gradeRecyclerView,
          layout, moreTV, refreshBtn, versionRecyclerView, xkRecyclerView);
    }
    // Lookups run in field order, so the message names only the first gap. For example, with
    // moreTV and refreshBtn both absent, id still holds R.id.moreTV when the block breaks.
    // getResourceName then turns that id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
