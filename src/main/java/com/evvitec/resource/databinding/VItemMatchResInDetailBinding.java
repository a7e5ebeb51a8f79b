/*
 * Binds the v_item_match_res_in_detail layout, a ConstraintLayout root with two required children,
 * itemNameTv and leftIcon. The ids match those in v_item_match_other_res minus line, and the flow
 * is the same. inflate creates a root, optionally adds it to parent, then bind checks both ids and
 * either builds the binding or throws naming the missing one.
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

public final class VItemMatchResInDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView leftIcon;

  private VItemMatchResInDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNameTv, @NonNull ImageView leftIcon) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
    this.leftIcon = leftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemMatchResInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches; the caller gets a detached root and adds it wherever
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemMatchResInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_item_match_res_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemMatchResInDetailBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.itemNameTv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      return new VItemMatchResInDetailBinding((ConstraintLayout) rootView, itemNameTv, leftIcon);
    }
    // Example: if itemNameTv is found but leftIcon is not, id is R.id.leftIcon here and the
    // message ends with the resource name for leftIcon; if itemNameTv is missing, leftIcon is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
