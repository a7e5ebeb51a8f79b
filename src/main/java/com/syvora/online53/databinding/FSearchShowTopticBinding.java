/*
 * Gives typed access to the f_search_show_toptic layout, whose StateFrameLayout root holds a
 * SmartRefreshLayout and a RecyclerView. inflate creates the views and passes the root to bind.
 * bind looks up the two children by id, reuses the root itself as sflStatusLayout, and throws with
 * the missing id's name if either child is absent.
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

public final class FSearchShowTopticBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView resultRv;

  /**
   * The same object as rootView. It is exposed under its own name because bind takes it from the
   * root rather than from a child lookup.
   */
  @NonNull
  public final StateFrameLayout sflStatusLayout;

  private FSearchShowTopticBinding(@NonNull StateFrameLayout rootView,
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
  public static FSearchShowTopticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSearchShowTopticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.f_search_show_toptic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSearchShowTopticBinding bind(@NonNull View rootView) {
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

      // findChildViewById does not return the root itself, so the status layout, which is this
      // layout's root, is taken by casting rootView instead of by id.
      StateFrameLayout sflStatusLayout = (StateFrameLayout) rootView;

      return new FSearchShowTopticBinding((StateFrameLayout) rootView, refreshContainer, resultRv,
          sflStatusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
