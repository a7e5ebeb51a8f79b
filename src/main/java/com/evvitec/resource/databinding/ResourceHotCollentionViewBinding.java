/*
 * Gives typed, non-null access to the five named children of one inflated layout whose root is a
 * ConstraintLayout. Inflation funnels into bind, which resolves the children by id in a fixed
 * order and passes them with the root to the private constructor. bind can also be used on a view
 * inflated by other means. A child that cannot be found ends bind with an exception instead of
 * producing a partial holder.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceHotCollentionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView containerRecyclerView;

  @NonNull
  public final LinearLayout indexLinearLayout;

  @NonNull
  public final ImageView moreIV;

  @NonNull
  public final TextView moreTV;

  @NonNull
  public final TextView resourceTV;

  private ResourceHotCollentionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView containerRecyclerView, @NonNull LinearLayout indexLinearLayout,
      @NonNull ImageView moreIV, @NonNull TextView moreTV, @NonNull TextView resourceTV) {
    this.rootView = rootView;
    this.containerRecyclerView = containerRecyclerView;
    this.indexLinearLayout = indexLinearLayout;
    this.moreIV = moreIV;
    this.moreTV = moreTV;
    this.resourceTV = resourceTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceHotCollentionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller must add the returned root to a
    // container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceHotCollentionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the root is added exactly once, by addView
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.resource_hot_collention_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceHotCollentionViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The first null lookup jumps past the return to the throw, which turns the id held at that
    // moment into its resource name. For example, a layout lacking only moreTV reports moreTV,
    // because the three lookups before it succeeded.
    missingId: {
      id = R.id.containerRecyclerView;
      RecyclerView containerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (containerRecyclerView == null) {
        break missingId;
      }

      id = R.id.indexLinearLayout;
      LinearLayout indexLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLinearLayout == null) {
        break missingId;
      }

      id = R.id.moreIV;
      ImageView moreIV = ViewBindings.findChildViewById(rootView, id);
      if (moreIV == null) {
        break missingId;
      }

      id = R.id.moreTV;
      TextView moreTV = ViewBindings.findChildViewById(rootView, id);
      if (moreTV == null) {
        break missingId;
      }

      id = R.id.resourceTV;
      TextView resourceTV = ViewBindings.findChildViewById(rootView, id);
      if (resourceTV == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only when all five children exist, and it throws
      // ClassCastException for any other root type.
      return new ResourceHotCollentionViewBinding((ConstraintLayout) rootView, containerRecyclerView,
          indexLinearLayout, moreIV, moreTV, resourceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
