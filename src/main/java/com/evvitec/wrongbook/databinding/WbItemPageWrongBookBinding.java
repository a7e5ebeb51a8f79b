/*
 * Binds the wb_item_page_wrong_book layout, whose root view is itself the RecyclerView. getRoot
 * and rvList therefore return the same object, and no child lookup by id is needed.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvitec.wrongbook.R;

public final class WbItemPageWrongBookBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private WbItemPageWrongBookBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WbItemPageWrongBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbItemPageWrongBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wb_item_page_wrong_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbItemPageWrongBookBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout whose root is not a RecyclerView throws
    // ClassCastException here instead of a missing-id error.
    RecyclerView rvList = (RecyclerView) rootView;

    return new WbItemPageWrongBookBinding((RecyclerView) rootView, rvList);
  }
}
