/*
 * Binds one function-entrance floor layout: a header view above a FunctionEntranceView, under a
 * LinearLayout root. The inflate overloads pass the inflated root to bind. bind checks for both
 * children in order and then builds an instance that holds them in final fields. If either child
 * is missing, it throws a NullPointerException that names the missing child.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

import com.syvora.online53.home.FunctionEntranceView;
import com.syvora.online53.home.ui.firstpage.FirstItemHeaderView;

public final class ItemFirstPageFloorSudokuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunctionEntranceView entraceView;

  @NonNull
  public final FirstItemHeaderView headerView;

  private ItemFirstPageFloorSudokuBinding(@NonNull LinearLayout rootView,
      @NonNull FunctionEntranceView entraceView, @NonNull FirstItemHeaderView headerView) {
    this.rootView = rootView;
    this.entraceView = entraceView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_first_page_floor_sudoku, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorSudokuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.entraceView;
      FunctionEntranceView entraceView = ViewBindings.findChildViewById(rootView, id);
      if (entraceView == null) {
        break missingId;
      }

      id = R.id.headerView;
      FirstItemHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Both children exist. The cast requires the root to be a LinearLayout.
      return new ItemFirstPageFloorSudokuBinding((LinearLayout) rootView, entraceView, headerView);
    }
    // id is the identifier of the failed lookup, R.id.entraceView if the first one failed,
    // otherwise R.id.headerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
