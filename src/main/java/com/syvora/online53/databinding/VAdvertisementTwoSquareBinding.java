/*
 * Binds two image views from a layout that is inflated straight into a caller's container. inflate
 * adds the layout's views to the given parent and then calls bind on that parent, so the binding's
 * root is the container itself. bind throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

import com.evvitec.foundation.widget.RadiusImageView;

public final class VAdvertisementTwoSquareBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view the layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView leftImg;

  @NonNull
  public final RadiusImageView rightImg;

  private VAdvertisementTwoSquareBinding(@NonNull View rootView, @NonNull RadiusImageView leftImg,
      @NonNull RadiusImageView rightImg) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdvertisementTwoSquareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the new views to parent, which is why bind is given parent
    // rather than a returned view.
    inflater.inflate(R.layout.v_advertisement_two_square, parent);
    return bind(parent);
  }

  @NonNull
  public static VAdvertisementTwoSquareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.leftImg;
      RadiusImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.rightImg;
      RadiusImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      return new VAdvertisementTwoSquareBinding(rootView, leftImg, rightImg);
    }
    // If both images are absent, id still holds leftImg, since the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
