/*
 * Gives typed access to the views of f_after_sale_order_list, whose root is a SmartRefreshLayout.
 * inflate builds the layout and hands its root to bind. bind resolves seven children by id in a
 * fixed order, takes refreshLy from the root itself, and throws NullPointerException naming the
 * first child it cannot find. Because refreshLy is the root, refreshLy and getRoot() refer to one
 * object, so refresh settings made through either affect the same widget.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsEmptyView;
import com.milavik.wshelper.user.R;

public final class FAfterSaleOrderListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView clearEtImg;

  @NonNull
  public final WsEmptyView emptyView;

  @NonNull
  public final ConstraintLayout layoutSearchBox;

  @NonNull
  public final LinearLayout layoutTopSearch;

  @NonNull
  public final RecyclerView ordersRv;

  /**
   * Holds the same object as rootView; bind never searches for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLy;

  @NonNull
  public final WsAppButton searchBtn;

  @NonNull
  public final EditText searchEt;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private FAfterSaleOrderListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView clearEtImg, @NonNull WsEmptyView emptyView,
      @NonNull ConstraintLayout layoutSearchBox, @NonNull LinearLayout layoutTopSearch,
      @NonNull RecyclerView ordersRv, @NonNull SmartRefreshLayout refreshLy,
      @NonNull WsAppButton searchBtn, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.clearEtImg = clearEtImg;
    this.emptyView = emptyView;
    this.layoutSearchBox = layoutSearchBox;
    this.layoutTopSearch = layoutTopSearch;
    this.ordersRv = ordersRv;
    this.refreshLy = refreshLy;
    this.searchBtn = searchBtn;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAfterSaleOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAfterSaleOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout params; attaching is done
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.f_after_sale_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAfterSaleOrderListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // If clearEtImg is found but emptyView is not, the break leaves id as R.id.emptyView and the
    // remaining lookups and the root cast never run.
    missingId: {
      id = R.id.clearEtImg;
      ImageView clearEtImg = ViewBindings.findChildViewById(rootView, id);
      if (clearEtImg == null) {
        break missingId;
      }

      id = R.id.emptyView;
      WsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutSearchBox;
      ConstraintLayout layoutSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBox == null) {
        break missingId;
      }

      id = R.id.layoutTopSearch;
      LinearLayout layoutTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopSearch == null) {
        break missingId;
      }

      id = R.id.ordersRv;
      RecyclerView ordersRv = ViewBindings.findChildViewById(rootView, id);
      if (ordersRv == null) {
        break missingId;
      }

      // Taken from the root instead of being searched for, between the ordersRv and searchBtn
      // lookups. A root of another type throws ClassCastException here, after five lookups have
      // already succeeded, rather than the missing-view exception.
      SmartRefreshLayout refreshLy = (SmartRefreshLayout) rootView;

      id = R.id.searchBtn;
      WsAppButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // The root is cast again for the constructor; this cannot fail because the cast for
      // refreshLy already passed.
      return new FAfterSaleOrderListBinding((SmartRefreshLayout) rootView, clearEtImg, emptyView,
          layoutSearchBox, layoutTopSearch, ordersRv, refreshLy, searchBtn, searchEt);
    }
    // Converts the id of the missing view into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
