/*
 * Binds the v_advertisement_three_right_big layout: RadiusImageView children bigImg, bottomImg and
 * leftImg, plus centerLine as a plain View. The layout is inflated into the caller's parent, which
 * then serves as the root passed to bind. bind on its own works on any container already holding
 * these IDs. Every field is final and set once in the private constructor.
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

public final class VAdvertisementThreeRightBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView bigImg;

  @NonNull
  public final RadiusImageView bottomImg;

  @NonNull
  public final View centerLine;

  @NonNull
  public final RadiusImageView leftImg;

  private VAdvertisementThreeRightBigBinding(@NonNull View rootView,
      @NonNull RadiusImageView bigImg, @NonNull RadiusImageView bottomImg,
      @NonNull View centerLine, @NonNull RadiusImageView leftImg) {
    this.rootView = rootView;
    this.bigImg = bigImg;
    this.bottomImg = bottomImg;
    this.centerLine = centerLine;
    this.leftImg = leftImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdvertisementThreeRightBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException with the message "parent", since
    // the annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_advertisement_three_right_big, parent);
    // Binding parent works because inflate, given a root and no flag, attaches the views to that
    // root.
    return bind(parent);
  }

  @NonNull
  public static VAdvertisementThreeRightBigBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.bigImg;
      RadiusImageView bigImg = ViewBindings.findChildViewById(rootView, id);
      if (bigImg == null) {
        break missingId;
      }

      id = R.id.bottomImg;
      RadiusImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.centerLine;
      // Only the ID is checked here; the plain View type accepts any widget.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.leftImg;
      RadiusImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      return new VAdvertisementThreeRightBigBinding(rootView, bigImg, bottomImg, centerLine, leftImg);
    }
    // If, say, bottomImg and leftImg were both absent, bottomImg is found missing first and its
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
