/*
 * Binds four RadiusImageView children, rivFirstImg to rivFourthImg, of the
 * v_advertisement_four_on_line layout. inflate adds the layout's views into the caller's parent
 * and binds that parent as root. bind on its own accepts any view that contains the four IDs.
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

public final class VAdvertisementFourOnLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView rivFirstImg;

  @NonNull
  public final RadiusImageView rivFourthImg;

  @NonNull
  public final RadiusImageView rivSecondImg;

  @NonNull
  public final RadiusImageView rivThirdImg;

  /**
   * Parameters run first, fourth, second, third, matching the lookup order in bind. All four share
   * one type, so swapping arguments compiles but binds the wrong images.
   */
  private VAdvertisementFourOnLineBinding(@NonNull View rootView,
      @NonNull RadiusImageView rivFirstImg, @NonNull RadiusImageView rivFourthImg,
      @NonNull RadiusImageView rivSecondImg, @NonNull RadiusImageView rivThirdImg) {
    this.rootView = rootView;
    this.rivFirstImg = rivFirstImg;
    this.rivFourthImg = rivFourthImg;
    this.rivSecondImg = rivSecondImg;
    this.rivThirdImg = rivThirdImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdvertisementFourOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull contract at runtime, since inflating with a null root would not attach
    // anything for bind to find.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_advertisement_four_on_line, parent);
    return bind(parent);
  }

  @NonNull
  public static VAdvertisementFourOnLineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.riv_first_img;
      RadiusImageView rivFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (rivFirstImg == null) {
        break missingId;
      }

      // Looked up second, so if rivFourthImg and rivSecondImg are both absent, the error names
      // riv_fourth_img.
      id = R.id.riv_fourth_img;
      RadiusImageView rivFourthImg = ViewBindings.findChildViewById(rootView, id);
      if (rivFourthImg == null) {
        break missingId;
      }

      id = R.id.riv_second_img;
      RadiusImageView rivSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (rivSecondImg == null) {
        break missingId;
      }

      id = R.id.riv_third_img;
      RadiusImageView rivThirdImg = ViewBindings.findChildViewById(rootView, id);
      if (rivThirdImg == null) {
        break missingId;
      }

      return new VAdvertisementFourOnLineBinding(rootView, rivFirstImg, rivFourthImg, rivSecondImg,
          rivThirdImg);
    }
    // The message carries the full package:id/name form, for example ending in id/riv_third_img
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
