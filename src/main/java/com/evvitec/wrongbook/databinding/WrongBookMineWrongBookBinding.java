/*
 * Binds the wrong_book_mine_wrong_book layout: a LinearLayout root with a WsTopToolBar under id
 * titleLayout and a RecyclerView under id wrongBookRecyclerView. inflate produces the view tree
 * and passes it to bind. bind looks both up in that order and either builds the instance or
 * throws, naming the first id it could not find.
 */
package com.evvitec.wrongbook.databinding;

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
import com.evvitec.wrongbook.R;

public final class WrongBookMineWrongBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under id titleLayout is held as a WsTopToolBar, so the layout must place that class
   * under this id.
   */
  @NonNull
  public final WsTopToolBar titleLayout;

  @NonNull
  public final RecyclerView wrongBookRecyclerView;

  private WrongBookMineWrongBookBinding(@NonNull LinearLayout rootView,
      @NonNull WsTopToolBar titleLayout, @NonNull RecyclerView wrongBookRecyclerView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.wrongBookRecyclerView = wrongBookRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookMineWrongBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookMineWrongBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added exactly
    // once, by addView right after.
    View root = inflater.inflate(R.layout.wrong_book_mine_wrong_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookMineWrongBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.titleLayout;
      WsTopToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.wrongBookRecyclerView;
      RecyclerView wrongBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wrongBookRecyclerView == null) {
        break missingId;
      }

      return new WrongBookMineWrongBookBinding((LinearLayout) rootView, titleLayout,
          wrongBookRecyclerView);
    }
    // Runs only after a break, when id holds titleLayout or wrongBookRecyclerView, whichever was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
