/*
 * Binds the mine_helper_center_list_activity layout, whose ConstraintLayout root holds two
 * RecyclerViews (content_recycler and title_recycler), a line view and a WsTopToolBar. inflate
 * creates the view tree and passes it to bind, which checks the four children in a fixed order.
 * bind then either builds a binding with final fields or throws a NullPointerException carrying
 * the resource name of the first absent id. getRoot hands back the same root view that was bound.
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

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class MineHelperCenterListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.content_recycler and distinct from titleRecycler, which is resolved from
   * R.id.title_recycler.
   */
  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final View line;

  @NonNull
  public final WsTopToolBar titleLayout;

  @NonNull
  public final RecyclerView titleRecycler;

  private MineHelperCenterListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull View line,
      @NonNull WsTopToolBar titleLayout, @NonNull RecyclerView titleRecycler) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.line = line;
    this.titleLayout = titleLayout;
    this.titleRecycler = titleRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHelperCenterListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHelperCenterListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the call returns this layout's root instead of the
    // parent; attaching, when asked for, happens afterwards with addView.
    View root = inflater.inflate(R.layout.mine_helper_center_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHelperCenterListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is content_recycler, line, titleLayout, title_recycler. With only title_recycler
    // absent, the first three lookups succeed and the message names title_recycler.
    missingId: {
      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      WsTopToolBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_recycler;
      RecyclerView titleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (titleRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new MineHelperCenterListActivityBinding((ConstraintLayout) rootView, contentRecycler,
          line, titleLayout, titleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
