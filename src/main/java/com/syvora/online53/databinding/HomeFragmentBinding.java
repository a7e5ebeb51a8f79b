/*
 * Inflates the home_fragment layout and keeps typed references to nine of its views, so callers
 * need no lookups of their own. Both inflate overloads funnel into bind. bind looks up each
 * required id beneath the root in a fixed order and throws at the first one that is absent. Only
 * when all nine are found is the private constructor called, so every public field of a returned
 * binding is non-null. The root must be a LinearLayout, because bind casts it to one and getRoot
 * returns it with that type.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.youth.banner.Banner;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView gradeTxt;

  @NonNull
  public final RecyclerView iconRV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchTxt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout emptyLayout, @NonNull TextView gradeTxt, @NonNull RecyclerView iconRV,
      @NonNull RecyclerView recyclerView, @NonNull ImageView scan,
      @NonNull LinearLayout searchLayout, @NonNull TextView searchTxt,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyLayout = emptyLayout;
    this.gradeTxt = gradeTxt;
    this.iconRV = iconRV;
    this.recyclerView = recyclerView;
    this.scan = scan;
    this.searchLayout = searchLayout;
    this.searchTxt = searchTxt;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params suited to it; the inflater's
    // own attaching stays off, and the addView below does the attaching, so the root is added at
    // most once. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor.
    // Lookups run in field order, so the error names the first missing id: with banner present but
    // emptyLayout absent, id still holds R.id.emptyLayout when the break is taken.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.gradeTxt;
      TextView gradeTxt = ViewBindings.findChildViewById(rootView, id);
      if (gradeTxt == null) {
        break missingId;
      }

      id = R.id.iconRV;
      RecyclerView iconRV = ViewBindings.findChildViewById(rootView, id);
      if (iconRV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchTxt;
      TextView searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when all nine children were found.
      return new HomeFragmentBinding((LinearLayout) rootView, banner, emptyLayout, gradeTxt,
          iconRV, recyclerView, scan, searchLayout, searchTxt, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing scan view is reported
    // by name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
