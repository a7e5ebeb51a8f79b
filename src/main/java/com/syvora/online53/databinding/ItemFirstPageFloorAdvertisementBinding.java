/*
 * Connects the item_first_page_floor_advertisement layout to typed fields: a LinearLayout root
 * holding an AdvertisementView (adView) and a FirstItemHeaderView (headerView). inflate creates
 * the tree from that layout and hands the root to bind. bind looks up the two children by ID in
 * that order and, when one is absent, throws a NullPointerException carrying its resource name
 * instead of building the binding.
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
import com.syvora.online53.home.ui.firstpage.AdvertisementView;
import com.syvora.online53.home.ui.firstpage.FirstItemHeaderView;

public final class ItemFirstPageFloorAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdvertisementView adView;

  @NonNull
  public final FirstItemHeaderView headerView;

  private ItemFirstPageFloorAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull AdvertisementView adView, @NonNull FirstItemHeaderView headerView) {
    this.rootView = rootView;
    this.adView = adView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent for layout params; the view joins parent below
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_first_page_floor_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorAdvertisementBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      id = R.id.adView;
      // The found view is assigned to AdvertisementView without a type check, so a view of a
      // different type under this ID fails with ClassCastException.
      com.syvora.online53.home.ui.firstpage.AdvertisementView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.headerView;
      com.syvora.online53.home.ui.firstpage.FirstItemHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFirstPageFloorAdvertisementBinding((LinearLayout) rootView, adView, headerView);
    }
    // id holds the ID whose lookup just failed, so for a missing headerView the message names
    // headerView, not adView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
