/*
 * Binds R.layout.fragment_paper_search_result, whose root is a SmartRefreshLayout, exposing a
 * RecyclerView and a StateFrameLayout as well as that root. The inflate overloads inflate the
 * layout detached, attach it only on request and then call bind. bind needs two child lookups,
 * rv_list and then sfl_container, and throws a NullPointerException that names the first one that
 * is missing. The refresh container is not looked up: it is the root view itself.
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

public final class FragmentPaperSearchResultBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateFrameLayout sflContainer;

  @NonNull
  public final SmartRefreshLayout srlRefreshContainer;

  private FragmentPaperSearchResultBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull StateFrameLayout sflContainer,
      @NonNull SmartRefreshLayout srlRefreshContainer) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.sflContainer = sflContainer;
    this.srlRefreshContainer = srlRefreshContainer;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paper_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperSearchResultBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // id holds the view being searched for, so a break after rv_list is found but sfl_container is
    // not leaves id at R.id.sfl_container for the message.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sfl_container;
      StateFrameLayout sflContainer = ViewBindings.findChildViewById(rootView, id);
      if (sflContainer == null) {
        break missingId;
      }

      // srlRefreshContainer is the root, not a child, so it is never null here and needs no
      // lookup. It and getRoot() return the same object. A root of another type throws
      // ClassCastException.
      SmartRefreshLayout srlRefreshContainer = (SmartRefreshLayout) rootView;

      // Reached only when both child lookups succeeded.
      return new FragmentPaperSearchResultBinding((SmartRefreshLayout) rootView, rvList,
          sflContainer, srlRefreshContainer);
    }
    // The name of the failed id, not its number, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
