/*
 * Binds the wrong_book_add_book layout to public final fields: a LinearLayout holding two
 * RecyclerViews, an image view, a StateFrameLayout, a SmartRefreshLayout and a WsTopToolBar.
 * inflate produces the view tree and hands it to bind, which resolves six children in a fixed
 * sequence. The binding is built only when every child is present; otherwise bind throws a
 * NullPointerException naming the first id not found. The fields are set once, in the private
 * constructor, and never change.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.wrongbook.R;

public final class WrongBookAddBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView booksRecyclerView;

  @NonNull
  public final AppCompatImageView menuIV;

  @NonNull
  public final StateFrameLayout sflStateLayout;

  @NonNull
  public final RecyclerView subjectRecyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WsTopToolBar titleLayout;

  private WrongBookAddBookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView booksRecyclerView, @NonNull AppCompatImageView menuIV,
      @NonNull StateFrameLayout sflStateLayout, @NonNull RecyclerView subjectRecyclerView,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull WsTopToolBar titleLayout) {
    this.rootView = rootView;
    this.booksRecyclerView = booksRecyclerView;
    this.menuIV = menuIV;
    this.sflStateLayout = sflStateLayout;
    this.subjectRecyclerView = subjectRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the inflater use parent for layout params while
    // still returning the new root. Attachment, if requested, happens next through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wrong_book_add_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookAddBookBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure path: any of the six null checks breaks out with
    // id set to that lookup's id. For example, a layout lacking menuIV stops right after
    // booksRecyclerView succeeds and reports menuIV.
    missingId: {
      id = R.id.booksRecyclerView;
      RecyclerView booksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (booksRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuIV;
      AppCompatImageView menuIV = ViewBindings.findChildViewById(rootView, id);
      if (menuIV == null) {
        break missingId;
      }

      id = R.id.sfl_state_layout;
      StateFrameLayout sflStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflStateLayout == null) {
        break missingId;
      }

      id = R.id.subjectRecyclerView;
      RecyclerView subjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      WsTopToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This line is reached only once all six lookups are non-null. The cast requires a
      // LinearLayout root.
      return new WrongBookAddBookBinding((LinearLayout) rootView, booksRecyclerView, menuIV,
          sflStateLayout, subjectRecyclerView, swipeRefreshLayout, titleLayout);
    }
    // Resources turns the numeric id back into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
