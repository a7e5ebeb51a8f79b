/*
 * Binds the hs_activity_mine_course layout, rooted in a LinearLayout, to typed fields for its
 * toolbar, status-bar spacer, state layout, refresh layout and list. Both inflate overloads create
 * the view tree and hand it to bind. bind resolves the five children by id in a fixed order and
 * builds the instance only when all are present; otherwise it throws naming the first missing id.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.hustudy.R;

public final class HsActivityMineCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final StateFrameLayout sflStatusLayout;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final WsTopToolBar toolbar;

  private HsActivityMineCourseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull Space sStatusBarHolder, @NonNull StateFrameLayout sflStatusLayout,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.sStatusBarHolder = sStatusBarHolder;
    this.sflStatusLayout = sflStatusLayout;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so it can generate the root's LayoutParams, while false keeps inflate
    // from attaching; attaching is then done once, by addView.
    View root = inflater.inflate(R.layout.hs_activity_mine_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActivityMineCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if srl_refresh is absent, rv_list, s_status_bar_holder and sfl_status_layout are
    // found first, id ends as R.id.srl_refresh and the message names that entry.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.sfl_status_layout;
      StateFrameLayout sflStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflStatusLayout == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HsActivityMineCourseBinding((LinearLayout) rootView, rvList, sStatusBarHolder,
          sflStatusLayout, srlRefresh, toolbar);
    }
    // getResourceName yields the package:type/entry form of the id, so the text ends in something
    // like id/toolbar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
