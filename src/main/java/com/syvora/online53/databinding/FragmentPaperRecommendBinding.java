/*
 * Binds R.layout.fragment_paper_recommend, which has a LinearLayout root, exposing a RecyclerView,
 * a SmartRefreshLayout and a ZTabLayout as typed fields. inflate creates the layout detached,
 * attaches it only on request and then calls bind. bind looks up the three children in the order
 * rvList, srlRefreshContainer, ztlTab and builds the binding only if all three are present;
 * otherwise it throws a NullPointerException that names the first one missing.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.ztablayout.ZTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPaperRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefreshContainer;

  @NonNull
  public final ZTabLayout ztlTab;

  private FragmentPaperRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefreshContainer,
      @NonNull ZTabLayout ztlTab) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlRefreshContainer = srlRefreshContainer;
    this.ztlTab = ztlTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent supplies layout params only; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_paper_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperRecommendBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // id tracks the lookup in progress. For example, if rv_list is found but srl_refresh_container
    // is not, the break leaves id at R.id.srl_refresh_container and ztl_tab is never searched for.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh_container;
      SmartRefreshLayout srlRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshContainer == null) {
        break missingId;
      }

      id = R.id.ztl_tab;
      ZTabLayout ztlTab = ViewBindings.findChildViewById(rootView, id);
      if (ztlTab == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type, even after
      // all the lookups have succeeded.
      return new FragmentPaperRecommendBinding((LinearLayout) rootView, rvList,
          srlRefreshContainer, ztlTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
