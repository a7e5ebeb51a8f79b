/*
 * Wraps the hs_activity_course_list layout, whose root must be a ConstraintLayout, and holds its
 * toolbar, status-bar spacer, state layout, list and an included index bar as typed fields.
 * Callers either use one of the two inflate overloads or pass an existing view to bind. Both paths
 * end in bind, which looks up each child by id and throws on the first one missing. The include is
 * bound through HsIncludeIndexBarBinding, so its own children are checked within the same call.
 */
package com.evvitec.hustudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.hustudy.R;

public final class HsActivityCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; its getRoot returns the included ConstraintLayout.
   */
  @NonNull
  public final HsIncludeIndexBarBinding iBarContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final StateFrameLayout sflStatusLayout;

  @NonNull
  public final WsTopToolBar toolbar;

  private HsActivityCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HsIncludeIndexBarBinding iBarContainer, @NonNull RecyclerView rvList,
      @NonNull Space sStatusBarHolder, @NonNull StateFrameLayout sflStatusLayout,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.iBarContainer = iBarContainer;
    this.rvList = rvList;
    this.sStatusBarHolder = sStatusBarHolder;
    this.sflStatusLayout = sflStatusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hs_activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActivityCourseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so breaking out leaves it naming the view that was not found;
    // lookups run top to bottom and stop at the first gap.
    missingId: {
      id = R.id.i_bar_container;
      View iBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (iBarContainer == null) {
        break missingId;
      }
      // Throws on its own if the include lacks any of its twelve children, before rv_list is ever
      // checked.
      HsIncludeIndexBarBinding binding_iBarContainer = HsIncludeIndexBarBinding.bind(iBarContainer);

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

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new HsActivityCourseListBinding((ConstraintLayout) rootView, binding_iBarContainer,
          rvList, sStatusBarHolder, sflStatusLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
