/*
 * Binds the search_result_activity layout: a LinearLayout root with eleven required children of
 * mixed types. They include ImageViews, LinearLayouts, TextViews, an EditText, a RecyclerView, a
 * SmartRefreshLayout and a WsTopToolBar. inflate passes the parsed root to bind, which resolves
 * the children in the order the fields are declared. bind calls the private constructor only after
 * all eleven are found, so every public field is final and non-null.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class SearchResultActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIV;

  @NonNull
  public final ImageView filterIV;

  @NonNull
  public final LinearLayout historyLL;

  @NonNull
  public final TextView moreTV;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchTV;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Parameters follow field declaration order. Each argument is stored as given with no checks,
   * because bind has already ruled out nulls.
   */
  private SearchResultActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIV,
      @NonNull ImageView filterIV, @NonNull LinearLayout historyLL, @NonNull TextView moreTV,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchET,
      @NonNull LinearLayout searchLayout, @NonNull TextView searchTV,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.clearIV = clearIV;
    this.filterIV = filterIV;
    this.historyLL = historyLL;
    this.moreTV = moreTV;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchET = searchET;
    this.searchLayout = searchLayout;
    this.searchTV = searchTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from parent. The
    // returned view stays the layout root, which is the view bind must search from.
    View root = inflater.inflate(R.layout.search_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first null, so no later view is searched once one is missing; the id
    // variable then names that first missing view.
    missingId: {
      id = R.id.clearIV;
      ImageView clearIV = ViewBindings.findChildViewById(rootView, id);
      if (clearIV == null) {
        break missingId;
      }

      id = R.id.filterIV;
      ImageView filterIV = ViewBindings.findChildViewById(rootView, id);
      if (filterIV == null) {
        break missingId;
      }

      id = R.id.historyLL;
      LinearLayout historyLL = ViewBindings.findChildViewById(rootView, id);
      if (historyLL == null) {
        break missingId;
      }

      id = R.id.moreTV;
      TextView moreTV = ViewBindings.findChildViewById(rootView, id);
      if (moreTV == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchET;
      // searchET is typed as EditText, and findChildViewById is generic. A view with this id but
      // of another type would therefore fail with a ClassCastException on this assignment, not be
      // reported as missing.
      EditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchTV;
      TextView searchTV = ViewBindings.findChildViewById(rootView, id);
      if (searchTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchResultActivityBinding((LinearLayout) rootView, clearIV, filterIV, historyLL,
          moreTV, noDataLayout, recyclerView, refreshLayout, searchET, searchLayout, searchTV,
          toolbar);
    }
    // Example: if historyLL and toolbar are both absent, the block breaks at the historyLL check,
    // so the message names historyLL even though toolbar is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
