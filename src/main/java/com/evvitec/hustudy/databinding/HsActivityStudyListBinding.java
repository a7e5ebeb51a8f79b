/*
 * Binds the hs_activity_study_list layout, rooted in a ConstraintLayout, exposing eleven child
 * views: a coordinator layout with an app bar, a header image, a list and several shape views.
 * Both inflate overloads go through bind, so an already built view tree is wrapped the same way as
 * a freshly inflated one. bind checks the ids one by one and either returns a fully populated
 * instance or throws, so no field is ever left null.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.syvora.shape.WsShapeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.hustudy.R;

public final class HsActivityStudyListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivHeaderBg;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateFrameLayout sflStatusLayout;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Typed as plain View, so this binding accepts whatever view class the layout places at
   * v_status_bar_holder.
   */
  @NonNull
  public final View vStatusBarHolder;

  @NonNull
  public final WsShapeTextView wstvMedal;

  @NonNull
  public final WsShapeTextView wstvMineBtn;

  @NonNull
  public final WsShapeView wsvBottomBg;

  @NonNull
  public final WsShapeView wsvListBg;

  /**
   * Private: bind is the only way to create an instance, and that is what guarantees every
   * argument is non-null.
   */
  private HsActivityStudyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivHeaderBg, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout clContainer, @NonNull RecyclerView rvList,
      @NonNull StateFrameLayout sflStatusLayout, @NonNull WsTopToolBar toolbar,
      @NonNull View vStatusBarHolder, @NonNull WsShapeTextView wstvMedal,
      @NonNull WsShapeTextView wstvMineBtn, @NonNull WsShapeView wsvBottomBg,
      @NonNull WsShapeView wsvListBg) {
    this.rootView = rootView;
    this.acivHeaderBg = acivHeaderBg;
    this.appBarLayout = appBarLayout;
    this.clContainer = clContainer;
    this.rvList = rvList;
    this.sflStatusLayout = sflStatusLayout;
    this.toolbar = toolbar;
    this.vStatusBarHolder = vStatusBarHolder;
    this.wstvMedal = wstvMedal;
    this.wstvMineBtn = wstvMineBtn;
    this.wsvBottomBg = wsvBottomBg;
    this.wsvListBg = wsvListBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActivityStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActivityStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the root is added exactly
    // once, via addView below.
    View root = inflater.inflate(R.layout.hs_activity_study_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActivityStudyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in the order the fields are declared. findChildViewById searches the root's
    // descendants, so views nested inside cl_container or appBarLayout are still found from
    // rootView.
    missingId: {
      id = R.id.aciv_header_bg;
      AppCompatImageView acivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (acivHeaderBg == null) {
        break missingId;
      }

      // Example: if the layout lacks appBarLayout, aciv_header_bg has already been found, id
      // becomes R.id.appBarLayout, the break skips the remaining nine lookups and the exception
      // names appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_container;
      CoordinatorLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sfl_status_layout;
      StateFrameLayout sflStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflStatusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_status_bar_holder;
      View vStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.wstv_medal;
      WsShapeTextView wstvMedal = ViewBindings.findChildViewById(rootView, id);
      if (wstvMedal == null) {
        break missingId;
      }

      id = R.id.wstv_mine_btn;
      WsShapeTextView wstvMineBtn = ViewBindings.findChildViewById(rootView, id);
      if (wstvMineBtn == null) {
        break missingId;
      }

      id = R.id.wsv_bottom_bg;
      WsShapeView wsvBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (wsvBottomBg == null) {
        break missingId;
      }

      id = R.id.wsv_list_bg;
      WsShapeView wsvListBg = ViewBindings.findChildViewById(rootView, id);
      if (wsvListBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new HsActivityStudyListBinding((ConstraintLayout) rootView, acivHeaderBg, appBarLayout,
          clContainer, rvList, sflStatusLayout, toolbar, vStatusBarHolder, wstvMedal, wstvMineBtn,
          wsvBottomBg, wsvListBg);
    }
    // A missing id surfaces as NullPointerException, not as a null field, so a layout edit that
    // drops or renames one of these ids fails as soon as bind runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
