/*
 * Binds the resource screen layout: a ResourceTopBar, a VpSwipeRecyclerView, a Space and a
 * SmartRefreshLayout, plus the ConstraintLayout root. inflate builds the tree from
 * R.layout.app_fragment_resource and delegates to bind. bind looks up four children by id and
 * throws on the first one that is absent. The root itself is stored twice, once as rootView and
 * once as rvList.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.resource.ResourceTopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvitec.helper53.widget.VpSwipeRecyclerView;

public final class AppFragmentResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResourceTopBar rtbBar;

  @NonNull
  public final VpSwipeRecyclerView rvContent;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout rvList;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final SmartRefreshLayout srlRefreshContainer;

  private AppFragmentResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResourceTopBar rtbBar, @NonNull VpSwipeRecyclerView rvContent,
      @NonNull ConstraintLayout rvList, @NonNull Space sStatusBarHolder,
      @NonNull SmartRefreshLayout srlRefreshContainer) {
    this.rootView = rootView;
    this.rtbBar = rtbBar;
    this.rvContent = rvContent;
    this.rvList = rvList;
    this.sStatusBarHolder = sStatusBarHolder;
    this.srlRefreshContainer = srlRefreshContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller; without a parent, root LayoutParams from the XML are not
    // created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned View is the layout root handed to bind.
    View root = inflater.inflate(R.layout.app_fragment_resource, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentResourceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a break, id holds the id of the missing view, because each lookup sets id before checking
    // its result.
    missingId: {
      id = R.id.rtb_bar;
      ResourceTopBar rtbBar = ViewBindings.findChildViewById(rootView, id);
      if (rtbBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      VpSwipeRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // rvList is the root view itself rather than a view found by id, so no lookup can fail for
      // it. id is left unchanged, so a later failure still reports the view that actually failed.
      // rvList and getRoot() return the same object.
      ConstraintLayout rvList = (ConstraintLayout) rootView;

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.srl_refresh_container;
      SmartRefreshLayout srlRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshContainer == null) {
        break missingId;
      }

      // Casts the root again for the rootView field; a root that is not a ConstraintLayout would
      // already have failed at the rvList cast above.
      return new AppFragmentResourceBinding((ConstraintLayout) rootView, rtbBar, rvContent, rvList,
          sStatusBarHolder, srlRefreshContainer);
    }
    // Resolves the int id to its resource name for the message; an id the resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
