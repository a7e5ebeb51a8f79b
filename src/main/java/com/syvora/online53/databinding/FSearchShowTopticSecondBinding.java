/*
 * Gives typed access to the f_search_show_toptic_second layout and has the same shape as
 * FSearchShowTopticBinding: a StateFrameLayout root with a refresh layout and a RecyclerView below
 * it. bind finds those two children by id in that order and takes the root itself as
 * sflStatusLayout. Otherwise it reports the first missing id through a NullPointerException.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;

public final class FSearchShowTopticSecondBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView resultRv;

  /**
   * Holds the same object as rootView, assigned in bind by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final StateFrameLayout sflStatusLayout;

  private FSearchShowTopticSecondBinding(@NonNull StateFrameLayout rootView,
      @NonNull SmartRefreshLayout refreshContainer, @NonNull RecyclerView resultRv,
      @NonNull StateFrameLayout sflStatusLayout) {
    this.rootView = rootView;
    this.refreshContainer = refreshContainer;
    this.resultRv = resultRv;
    this.sflStatusLayout = sflStatusLayout;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSearchShowTopticSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSearchShowTopticSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the inflater does not attach it, so the
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.f_search_show_toptic_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSearchShowTopticSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshContainer;
      SmartRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.resultRv;
      RecyclerView resultRv = ViewBindings.findChildViewById(rootView, id);
      if (resultRv == null) {
        break missingId;
      }

      // The root is cast a second time for this field. A root of another type throws
      // ClassCastException here, after both child lookups have passed.
      StateFrameLayout sflStatusLayout = (StateFrameLayout) rootView;

      return new FSearchShowTopticSecondBinding((StateFrameLayout) rootView, refreshContainer,
          resultRv, sflStatusLayout);
    }
    // id holds whichever of the two lookups failed; for example, R.id.resultRv when the refresh
    // container was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
