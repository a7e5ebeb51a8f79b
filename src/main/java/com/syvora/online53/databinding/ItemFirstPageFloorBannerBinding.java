/*
 * Binds the item_first_page_floor_banner layout: a ConstraintLayout root whose children are a
 * Banner from the com.youth.banner library (bannerView) and a FirstItemHeaderView (headerView).
 * The inflate methods build the tree and pass its root to bind, which finds bannerView and then
 * headerView by ID. The first lookup that returns null stops the search and causes a
 * NullPointerException naming that view's resource.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.firstpage.FirstItemHeaderView;
import com.youth.banner.Banner;

public final class ItemFirstPageFloorBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FirstItemHeaderView headerView;

  private ItemFirstPageFloorBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerView, @NonNull FirstItemHeaderView headerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is a separate step guarded by
    // attachToParent, which must not be true while parent is null.
    View root = inflater.inflate(R.layout.item_first_page_floor_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorBannerBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the labeled block report which
      // view was not found.
      id = R.id.bannerView;
      com.youth.banner.Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      com.syvora.online53.home.ui.firstpage.FirstItemHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ItemFirstPageFloorBannerBinding((ConstraintLayout) rootView, bannerView,
          headerView);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
