/*
 * Binds the v_advertisement_three_left_big layout: three RadiusImageView children (bottomImg,
 * leftImg, topImg) and centerLine, held as a plain View. inflate places the layout inside the
 * caller's parent and binds the parent as root. bind can also be run on any container that already
 * holds these IDs. Lookups run bottomImg, centerLine, leftImg, topImg, which decides which ID the
 * error reports when more than one is absent.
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

public final class VAdvertisementThreeLeftBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView bottomImg;

  @NonNull
  public final View centerLine;

  @NonNull
  public final RadiusImageView leftImg;

  @NonNull
  public final RadiusImageView topImg;

  private VAdvertisementThreeLeftBigBinding(@NonNull View rootView,
      @NonNull RadiusImageView bottomImg, @NonNull View centerLine,
      @NonNull RadiusImageView leftImg, @NonNull RadiusImageView topImg) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.centerLine = centerLine;
    this.leftImg = leftImg;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdvertisementThreeLeftBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because @NonNull is only an annotation; without this check a null parent would reach
    // bind and fail with a less clear error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_advertisement_three_left_big, parent);
    return bind(parent);
  }

  @NonNull
  public static VAdvertisementThreeLeftBigBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomImg;
      RadiusImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.centerLine;
      // Typed as View, so any kind of view with this ID satisfies the lookup.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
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

      // Argument order must follow the constructor, where the three images share a type and a swap
      // would still compile.
      return new VAdvertisementThreeLeftBigBinding(rootView, bottomImg, centerLine, leftImg, topImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
