/*
 * Holds typed references to the views of the resource_video_play_list_dialog layout: a
 * LinearLayout root, two TextViews and a RecyclerView. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by id and creates the instance through the
 * private constructor. It throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never holds a null view.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceVideoPlayListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken from the root by a cast rather than found by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTV;

  private ResourceVideoPlayListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull TextView closeTV, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeTV = closeTV;
    this.recyclerView = recyclerView;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceVideoPlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceVideoPlayListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root rather than the parent,
    // while still using the parent to build layout params. Attaching separately below keeps the
    // return value the layout's own root.
    View root = inflater.inflate(R.layout.resource_video_play_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceVideoPlayListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id check is made here; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ResourceVideoPlayListDialogBinding((LinearLayout) rootView, bgLayout, closeTV,
          recyclerView, titleTV);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
