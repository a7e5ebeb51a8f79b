/*
 * Wraps the resource home screen layout: a toolbar, a status-bar spacer, a state layout, two text
 * views, a version list, a container for the newest activity and an included top section. Entry is
 * through the inflate overloads or bind, and bind looks up each child in turn. For the included
 * section, bind passes the found view to ResourceIncludeResourceTopBinding.bind, so this binding
 * exposes a nested binding rather than a bare view. An absent child stops bind with an exception
 * naming its id, and the root must be a LinearLayout.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.state.StateFrameLayout;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;

public final class ResourceHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ceTV;

  @NonNull
  public final WsShapeTextView gradeTV;

  /**
   * A nested binding for the included layout, so its children are reached through this field
   * instead of by separate lookups here.
   */
  @NonNull
  public final ResourceIncludeResourceTopBinding iTopContainer;

  @NonNull
  public final FrameLayout newestActContainer;

  /**
   * This is the androidx.legacy Space; the widget class in the layout must match, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final StateFrameLayout sflStatusLayout;

  @NonNull
  public final RecyclerView versionRecyclerView;

  @NonNull
  public final WsTopToolBar wttbBar;

  private ResourceHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ceTV, @NonNull WsShapeTextView gradeTV,
      @NonNull ResourceIncludeResourceTopBinding iTopContainer,
      @NonNull FrameLayout newestActContainer, @NonNull Space sStatusBarHolder,
      @NonNull StateFrameLayout sflStatusLayout, @NonNull RecyclerView versionRecyclerView,
      @NonNull WsTopToolBar wttbBar) {
    this.rootView = rootView;
    this.ceTV = ceTV;
    this.gradeTV = gradeTV;
    this.iTopContainer = iTopContainer;
    this.newestActContainer = newestActContainer;
    this.sStatusBarHolder = sStatusBarHolder;
    this.sflStatusLayout = sflStatusLayout;
    this.versionRecyclerView = versionRecyclerView;
    this.wttbBar = wttbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind requires; the view is
    // attached afterwards only on request.
    View root = inflater.inflate(R.layout.resource_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Holds the id of the most recent lookup, which the exception below reports.
    missingId: {
      id = R.id.ceTV;
      AppCompatTextView ceTV = ViewBindings.findChildViewById(rootView, id);
      if (ceTV == null) {
        break missingId;
      }

      id = R.id.gradeTV;
      WsShapeTextView gradeTV = ViewBindings.findChildViewById(rootView, id);
      if (gradeTV == null) {
        break missingId;
      }

      id = R.id.i_top_container;
      // Looked up as a plain View because only the nested binding deals with the included layout's
      // own root type.
      View iTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (iTopContainer == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives a null view, and it runs before the
      // lookups that follow.
      ResourceIncludeResourceTopBinding binditopContainer = ResourceIncludeResourceTopBinding.bind(iTopContainer);

      id = R.id.newestActContainer;
      FrameLayout newestActContainer = ViewBindings.findChildViewById(rootView, id);
      if (newestActContainer == null) {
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

      id = R.id.versionRecyclerView;
      RecyclerView versionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (versionRecyclerView == null) {
        break missingId;
      }

      // Last lookup; reaching the return requires all eight children, with the include counted as
      // one.
      id = R.id.wttb_bar;
      WsTopToolBar wttbBar = ViewBindings.findChildViewById(rootView, id);
      if (wttbBar == null) {
        break missingId;
      }

      // The nested binding, not the View found by id, is what goes into iTopContainer.
      return new ResourceHomeActivityBinding((LinearLayout) rootView, ceTV, gradeTV,
          binditopContainer, newestActContainer, sStatusBarHolder, sflStatusLayout,
          versionRecyclerView, wttbBar);
    }
    // Reached only through a break, with id naming the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
