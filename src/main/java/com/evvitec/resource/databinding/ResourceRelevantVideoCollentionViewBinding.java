/*
 * Binds the resource_relevant_video_collention_view layout, a ConstraintLayout root with a
 * RecyclerView, a title text, and a "more" text and icon. inflate builds the tree and passes it to
 * bind. bind finds the four children by ID in order and either returns a full binding or throws a
 * NullPointerException naming the first missing view. All fields are final and set once in the
 * constructor.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceRelevantVideoCollentionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView containerRecyclerView;

  @NonNull
  public final ImageView moreIV;

  @NonNull
  public final TextView moreTV;

  @NonNull
  public final TextView resourceTV;

  private ResourceRelevantVideoCollentionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView containerRecyclerView, @NonNull ImageView moreIV,
      @NonNull TextView moreTV, @NonNull TextView resourceTV) {
    this.rootView = rootView;
    this.containerRecyclerView = containerRecyclerView;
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
  public static ResourceRelevantVideoCollentionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceRelevantVideoCollentionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater; the addView below does it, and it needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.resource_relevant_video_collention_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceRelevantVideoCollentionViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the ID of the missing view.
    int id;
    // Each step sets id before its lookup, so a break always reports the view that failed. For
    // example, with moreTV absent the message names R.id.moreTV and resourceTV is never searched.
    missingId: {
      id = R.id.containerRecyclerView;
      RecyclerView containerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (containerRecyclerView == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all lookups have succeeded.
      return new ResourceRelevantVideoCollentionViewBinding((ConstraintLayout) rootView,
          containerRecyclerView, moreIV, moreTV, resourceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
