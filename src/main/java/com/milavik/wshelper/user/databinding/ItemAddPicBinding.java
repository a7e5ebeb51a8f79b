/*
 * Binds the item_add_pic layout, a ConstraintLayout holding an ImageView delImg and a
 * RadiusImageView picImg. Either inflate overload creates the tree and passes it to bind. bind
 * requires both children and otherwise throws naming the first one missing, in the order delImg
 * then picImg.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.RadiusImageView;
import com.milavik.wshelper.user.R;

public final class ItemAddPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final RadiusImageView picImg;

  private ItemAddPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delImg,
      @NonNull RadiusImageView picImg) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.picImg = picImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root detached; the explicit addView then
    // attaches it only if the caller asked.
    View root = inflater.inflate(R.layout.item_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delImg;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.picImg;
      RadiusImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null, which is what lets the fields be
      // marked NonNull; the root cast requires the layout root to be a ConstraintLayout.
      return new ItemAddPicBinding((ConstraintLayout) rootView, delImg, picImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
