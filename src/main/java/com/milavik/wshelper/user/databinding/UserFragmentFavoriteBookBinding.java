/*
 * Wraps the favorite-book list layout under a LinearLayout root: a select-all checked text, a
 * bottom bar with a delete button, the book RecyclerView, an empty view and a SmartRefreshLayout.
 * Inflating always ends in bind. bind resolves all six children by id in a fixed order, so a
 * returned binding never holds a null field. A layout lacking any one of them makes bind throw
 * instead.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsEmptyView;
import com.milavik.wshelper.user.R;

public final class UserFragmentFavoriteBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView allCheckedBtn;

  @NonNull
  public final RelativeLayout bottomLy;

  @NonNull
  public final WsAppButton delBtn;

  @NonNull
  public final RecyclerView favoriteBooksRv;

  @NonNull
  public final WsEmptyView noFavoriteBookView;

  @NonNull
  public final SmartRefreshLayout refreshLy;

  private UserFragmentFavoriteBookBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView allCheckedBtn, @NonNull RelativeLayout bottomLy,
      @NonNull WsAppButton delBtn, @NonNull RecyclerView favoriteBooksRv,
      @NonNull WsEmptyView noFavoriteBookView, @NonNull SmartRefreshLayout refreshLy) {
    this.rootView = rootView;
    this.allCheckedBtn = allCheckedBtn;
    this.bottomLy = bottomLy;
    this.delBtn = delBtn;
    this.favoriteBooksRv = favoriteBooksRv;
    this.noFavoriteBookView = noFavoriteBookView;
    this.refreshLy = refreshLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use layout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static UserFragmentFavoriteBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentFavoriteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params. Attaching is done by
    // addView only when attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment_favorite_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentFavoriteBookBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // The id is assigned before each lookup and kept on a break. If allCheckedBtn and bottomLy
    // exist but delBtn does not, the thrown message names delBtn, and favoriteBooksRv,
    // noFavoriteBookView and refreshLy are never looked up.
    missingId: {
      id = R.id.allCheckedBtn;
      CheckedTextView allCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedBtn == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      RelativeLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.delBtn;
      WsAppButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.favoriteBooksRv;
      RecyclerView favoriteBooksRv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBooksRv == null) {
        break missingId;
      }

      id = R.id.noFavoriteBookView;
      WsEmptyView noFavoriteBookView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteBookView == null) {
        break missingId;
      }

      id = R.id.refreshLy;
      // refreshLy is found as a child here, unlike a layout whose root is the refresh layout; it
      // must sit below the LinearLayout root.
      SmartRefreshLayout refreshLy = ViewBindings.findChildViewById(rootView, id);
      if (refreshLy == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a LinearLayout or the
      // cast throws a ClassCastException.
      return new UserFragmentFavoriteBookBinding((LinearLayout) rootView, allCheckedBtn, bottomLy,
          delBtn, favoriteBooksRv, noFavoriteBookView, refreshLy);
    }
    // The missing id's full resource name makes the exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
