/*
 * Binds the four RadiusImageView children of the v_advertisement_four_left_top_big layout: blImg,
 * brImg, leftImg and topImg. No new root is created: inflate appends the layout into the caller's
 * parent and binds that parent. bind on its own works on any container that already holds these
 * IDs. The root is kept as a plain View, so no cast can fail.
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

public final class VAdvertisementFourLeftTopBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView blImg;

  @NonNull
  public final RadiusImageView brImg;

  @NonNull
  public final RadiusImageView leftImg;

  @NonNull
  public final RadiusImageView topImg;

  private VAdvertisementFourLeftTopBigBinding(@NonNull View rootView,
      @NonNull RadiusImageView blImg, @NonNull RadiusImageView brImg,
      @NonNull RadiusImageView leftImg, @NonNull RadiusImageView topImg) {
    this.rootView = rootView;
    this.blImg = blImg;
    this.brImg = brImg;
    this.leftImg = leftImg;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdvertisementFourLeftTopBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because the annotation alone does not stop a null at runtime; the
    // resulting NullPointerException carries the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_advertisement_four_left_top_big, parent);
    // Binding parent works because, when a root is given, inflate attaches the children to it.
    return bind(parent);
  }

  @NonNull
  public static VAdvertisementFourLeftTopBigBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.blImg;
      // If parent already held a view with this ID before inflating, that earlier child is
      // searched first and is the one bound.
      RadiusImageView blImg = ViewBindings.findChildViewById(rootView, id);
      if (blImg == null) {
        break missingId;
      }

      id = R.id.brImg;
      RadiusImageView brImg = ViewBindings.findChildViewById(rootView, id);
      if (brImg == null) {
        break missingId;
      }

      id = R.id.leftImg;
      RadiusImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.topImg;
      RadiusImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      return new VAdvertisementFourLeftTopBigBinding(rootView, blImg, brImg, leftImg, topImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
