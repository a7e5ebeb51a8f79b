/*
 * Binds a list item layout with a ConstraintLayout root to five view references. bind looks up
 * four of them by id among the root's descendants. itemLayout is the root itself, so getRoot and
 * itemLayout return the same object. inflate delegates to bind after inflating.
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

public final class ResourceHotListAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ImageView iconIV;

  /**
   * Refers to the same view object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView titleTV;

  private ResourceHotListAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView descTV, @NonNull ImageView iconIV,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.descTV = descTV;
    this.iconIV = iconIV;
    this.itemLayout = itemLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceHotListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceHotListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, reaches bind.
    // Attaching, if requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_hot_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceHotListAdapterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup records its id first, so a break leaves id naming the absent view. For instance,
    // a missing descTV after a found bgLayout gives a message naming descTV.
    missingId: {
      id = R.id.bgLayout;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      // itemLayout is taken by cast rather than looked up, since findChildViewById searches only
      // below the root and would not match the root's own id. id is left unchanged because this
      // step cannot produce a null.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout would already have failed at the cast above with
      // ClassCastException.
      return new ResourceHotListAdapterItemBinding((ConstraintLayout) rootView, bgLayout, descTV,
          iconIV, itemLayout, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
