/*
 * Binds fragment_mine_v2, whose ConstraintLayout root contains two included layouts, a
 * MineScrollerView and two RecyclerViews. bind looks up each required child in turn. For the two
 * includes it finds the container view and then wraps it with that include's own binding class, so
 * callers reach included views through iHeaderContainer and iTopBarContainer rather than directly.
 * Any missing view ends the lookups and raises one exception naming it.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;
import com.milavik.wshelper.user.mine.MineScrollerView;

public final class FragmentMineV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, built by UserIncludeMineHeaderBinding.bind on the view
   * found under i_header_container.
   */
  @NonNull
  public final UserIncludeMineHeaderBinding iHeaderContainer;

  @NonNull
  public final LayoutMineTopBarBinding iTopBarContainer;

  @NonNull
  public final MineScrollerView msvScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView topMenuRecycler;

  private FragmentMineV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull UserIncludeMineHeaderBinding iHeaderContainer,
      @NonNull LayoutMineTopBarBinding iTopBarContainer, @NonNull MineScrollerView msvScroll,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView topMenuRecycler) {
    this.rootView = rootView;
    this.iHeaderContainer = iHeaderContainer;
    this.iTopBarContainer = iTopBarContainer;
    this.msvScroll = msvScroll;
    this.recyclerView = recyclerView;
    this.topMenuRecycler = topMenuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, so its layout parameters come
    // from the parent while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.fragment_mine_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i_header_container;
      View iHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (iHeaderContainer == null) {
        break missingId;
      }
      // The nested bind runs at once and may throw on its own for a view missing inside the
      // header; if a later id in this method is missing, the nested binding already made is
      // discarded.
      UserIncludeMineHeaderBinding binding_iHeaderContainer = UserIncludeMineHeaderBinding.bind(iHeaderContainer);

      id = R.id.i_top_bar_container;
      View iTopBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (iTopBarContainer == null) {
        break missingId;
      }
      LayoutMineTopBarBinding binding_iTopBarContainer = LayoutMineTopBarBinding.bind(iTopBarContainer);

      id = R.id.msv_scroll;
      MineScrollerView msvScroll = ViewBindings.findChildViewById(rootView, id);
      if (msvScroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_menu_recycler;
      RecyclerView topMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topMenuRecycler == null) {
        break missingId;
      }

      return new FragmentMineV2Binding((ConstraintLayout) rootView, binding_iHeaderContainer,
          binding_iTopBarContainer, msvScroll, recyclerView, topMenuRecycler);
    }
    // id still holds the last lookup tried, which is the one that failed, so getResourceName
    // yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
