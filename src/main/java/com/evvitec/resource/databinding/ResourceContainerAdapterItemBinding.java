/*
 * Holds typed references to the root and five child views of one inflated item layout. Both
 * inflate overloads build the view tree and hand it to bind, which looks up each child by id and
 * calls the private constructor. bind can also be used directly on a tree inflated elsewhere whose
 * root is a ConstraintLayout holding every required id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceContainerAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout descLayout;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ImageView imageIV;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView nameTV;

  private ResourceContainerAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout descLayout, @NonNull TextView descTV, @NonNull ImageView imageIV,
      @NonNull ConstraintLayout layout, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.descTV = descTV;
    this.imageIV = imageIV;
    this.layout = layout;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceContainerAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // inflated without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceContainerAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than parent, which is
    // what bind needs; addView then attaches it. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.resource_container_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceContainerAdapterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is assigned before its lookup, so after a break it still holds the id of the view
    // that was not found; only the first absent view in the order descLayout, descTV, imageIV,
    // layout, nameTV is reported.
    missingId: {
      id = R.id.descLayout;
      RelativeLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.imageIV;
      ImageView imageIV = ViewBindings.findChildViewById(rootView, id);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ResourceContainerAdapterItemBinding((ConstraintLayout) rootView, descLayout,
          descTV, imageIV, layout, nameTV);
    }
    // Example: if descLayout is found but descTV is not, id is R.id.descTV and getResourceName
    // returns its full name in package:id/descTV form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
