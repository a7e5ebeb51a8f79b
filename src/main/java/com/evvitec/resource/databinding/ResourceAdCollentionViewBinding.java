/*
 * Binds a layout with a ConstraintLayout root and two required children, containerRecyclerView and
 * indexLinearLayout. inflate builds the tree and passes its root to bind. bind finds both children
 * by id, the recycler view first, and builds the binding only when both exist; otherwise it throws
 * NullPointerException with the resource name of the first absent id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAdCollentionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView containerRecyclerView;

  @NonNull
  public final LinearLayout indexLinearLayout;

  /**
   * Private, so the only instances are those bind creates with both children present.
   */
  private ResourceAdCollentionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView containerRecyclerView, @NonNull LinearLayout indexLinearLayout) {
    this.rootView = rootView;
    this.containerRecyclerView = containerRecyclerView;
    this.indexLinearLayout = indexLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAdCollentionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAdCollentionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resource_ad_collention_view, parent, false);
    // With attachToParent true, the root is added to parent after inflation; a null parent in that
    // case throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAdCollentionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerRecyclerView;
      RecyclerView containerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (containerRecyclerView == null) {
        break missingId;
      }

      // Reached only when containerRecyclerView was found, so if both children are missing the
      // error names containerRecyclerView, not this id.
      id = R.id.indexLinearLayout;
      LinearLayout indexLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLinearLayout == null) {
        break missingId;
      }

      return new ResourceAdCollentionViewBinding((ConstraintLayout) rootView,
          containerRecyclerView, indexLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
