/*
 * Holds direct references to the four required child views of one inflated item layout. Both
 * inflate overloads inflate the layout and pass its root to bind, which looks up each child by id
 * and builds the holder through the private constructor. bind also accepts a view inflated
 * elsewhere. If any child is absent, no holder is made and an exception names the first id that
 * was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceHomeVersionChildVAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView nameTV;

  private ResourceHomeVersionChildVAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView countTV, @NonNull ImageView iconIV,
      @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.countTV = countTV;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceHomeVersionChildVAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceHomeVersionChildVAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.resource_home_version_child_v_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceHomeVersionChildVAdapterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block to the throw below. Lookups run in a fixed
    // order, so if countTV and nameTV are both absent, the message names countTV.
    missingId: {
      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      return new ResourceHomeVersionChildVAdapterItemBinding((ConstraintLayout) rootView, bgLayout,
          countTV, iconIV, nameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
