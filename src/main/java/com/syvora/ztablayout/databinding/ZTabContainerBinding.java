/*
 * Binds the z_tab_container layout's FrameLayout and LinearLayout to typed fields. inflate adds
 * the layout into the given parent and then binds from that parent, so the parent becomes the
 * binding's root. bind throws a NullPointerException naming the first view it cannot find.
 */
package com.syvora.ztablayout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.ztablayout.R;

public final class ZTabContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llTabsContainer;

  private ZTabContainerBinding(@NonNull View rootView, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llTabsContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llTabsContainer = llTabsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, so its views are looked up under parent itself.
    inflater.inflate(R.layout.z_tab_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ZTabContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so a break leaves id on the missing view. If
    // fl_container is found but ll_tabs_container is not, the message names ll_tabs_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_tabs_container;
      LinearLayout llTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabsContainer == null) {
        break missingId;
      }

      return new ZTabContainerBinding(rootView, flContainer, llTabsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
