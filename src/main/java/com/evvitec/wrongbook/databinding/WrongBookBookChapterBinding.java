/*
 * Binds the wrong_book_book_chapter layout: a LinearLayout root with five required children, a
 * TextView, a WsTopToolBar, a RecyclerView, a SmartRefreshLayout and an ImageView. inflate builds
 * the tree, and bind resolves the children in declaration order. The binding is constructed only
 * when all five are found; otherwise bind throws with the first missing id.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.wrongbook.R;

public final class WrongBookBookChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterTV;

  @NonNull
  public final WsTopToolBar innerToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView tmpIV;

  /**
   * Stores the views that bind has already resolved. It is private, so instances come only from
   * bind or the inflate overloads.
   */
  private WrongBookBookChapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterTV, @NonNull WsTopToolBar innerToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull ImageView tmpIV) {
    this.rootView = rootView;
    this.chapterTV = chapterTV;
    this.innerToolbar = innerToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tmpIV = tmpIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookBookChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the new LinearLayout. addView attaches it
    // afterward only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wrong_book_book_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookBookChapterBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the five checks skips the return and lands on the exception path with id
    // set to the failed lookup. For example, a missing recyclerView reports recyclerView even
    // though chapterTV and innerToolbar were found.
    missingId: {
      id = R.id.chapterTV;
      // The lookup searches the views beneath rootView. Because the return type is generic, a view
      // with this id but another class throws ClassCastException instead of yielding null.
      TextView chapterTV = ViewBindings.findChildViewById(rootView, id);
      if (chapterTV == null) {
        break missingId;
      }

      id = R.id.inner_toolbar;
      WsTopToolBar innerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (innerToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tmpIV;
      ImageView tmpIV = ViewBindings.findChildViewById(rootView, id);
      if (tmpIV == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new WrongBookBookChapterBinding((LinearLayout) rootView, chapterTV, innerToolbar,
          recyclerView, swipeRefreshLayout, tmpIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
