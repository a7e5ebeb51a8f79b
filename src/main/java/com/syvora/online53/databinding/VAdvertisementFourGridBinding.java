/*
 * Binds four RadiusImageView children of the v_advertisement_four_grid layout. inflate puts the
 * layout's views straight into the given parent and binds that parent, so the binding's root is
 * the caller's container rather than a new view. bind checks blImg, brImg, tlImg and trImg in that
 * order, so when several are absent the error names the earliest of them.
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

public final class VAdvertisementFourGridBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView blImg;

  @NonNull
  public final RadiusImageView brImg;

  @NonNull
  public final RadiusImageView tlImg;

  @NonNull
  public final RadiusImageView trImg;

  private VAdvertisementFourGridBinding(@NonNull View rootView, @NonNull RadiusImageView blImg,
      @NonNull RadiusImageView brImg, @NonNull RadiusImageView tlImg,
      @NonNull RadiusImageView trImg) {
    this.rootView = rootView;
    this.blImg = blImg;
    this.brImg = brImg;
    this.tlImg = tlImg;
    this.trImg = trImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdvertisementFourGridBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check turns a null parent into a
    // NullPointerException named "parent" instead of a later, less clear failure in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches, so the children land in parent.
    // Calling this twice on one parent adds a second set, and bind then picks the first match in
    // child order.
    inflater.inflate(R.layout.v_advertisement_four_grid, parent);
    return bind(parent);
  }

  @NonNull
  public static VAdvertisementFourGridBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.blImg;
      RadiusImageView blImg = ViewBindings.findChildViewById(rootView, id);
      if (blImg == null) {
        break missingId;
      }

      id = R.id.brImg;
      RadiusImageView brImg = ViewBindings.findChildViewById(rootView, id);
      if (brImg == null) {
        break missingId;
      }

      id = R.id.tlImg;
      RadiusImageView tlImg = ViewBindings.findChildViewById(rootView, id);
      if (tlImg == null) {
        break missingId;
      }

      id = R.id.trImg;
      RadiusImageView trImg = ViewBindings.findChildViewById(rootView, id);
      if (trImg == null) {
        break missingId;
      }

      return new VAdvertisementFourGridBinding(rootView, blImg, brImg, tlImg, trImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
