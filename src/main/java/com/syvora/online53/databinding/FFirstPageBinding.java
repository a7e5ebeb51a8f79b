/*
 * Binds the f_first_page layout: a LinearLayout root containing the home RecyclerView, a
 * SmartRefreshLayout, a Space and a TopView. inflate produces the tree, and bind resolves those
 * four views by id in that order. A layout missing several of them reports the first in this
 * sequence. The binding keeps only references; callers reach the widgets through the public fields
 * and the root through getRoot.
 */
package com.syvora.online53.databinding;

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

import com.syvora.online53.R;
import com.syvora.online53.home.ui.firstpage.TopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FFirstPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final SmartRefreshLayout refreshContainer;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final TopView topView;

  private FFirstPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView homeRv,
      @NonNull SmartRefreshLayout refreshContainer, @NonNull Space sStatusBarHolder,
      @NonNull TopView topView) {
    this.rootView = rootView;
    this.homeRv = homeRv;
    this.refreshContainer = refreshContainer;
    this.sStatusBarHolder = sStatusBarHolder;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FFirstPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.homeRv;
      RecyclerView homeRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRv == null) {
        break missingId;
      }

      // refreshContainer is searched from rootView as well, not from inside homeRv, so the lookup
      // works however the two are nested in the layout.
      id = R.id.refreshContainer;
      SmartRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      // findChildViewById is generic, so the checked cast to this Space type happens on
      // assignment. If the id sat on a view of another type, ClassCastException would be thrown
      // instead of the missing-view error.
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.topView;
      TopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new FFirstPageBinding((LinearLayout) rootView, homeRv, refreshContainer,
          sStatusBarHolder, topView);
    }
    // Example: homeRv and refreshContainer are found but s_status_bar_holder is absent. id then
    // equals R.id.s_status_bar_holder, and topView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
