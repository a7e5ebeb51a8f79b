/*
 * Binds leftImg and rightImg, the two RadiusImageView children of the
 * v_advertisement_two_rectangle layout. inflate puts the layout's views into the caller's parent
 * and binds that parent as root, so the binding adds no view of its own.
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

public final class VAdvertisementTwoRectangleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView leftImg;

  @NonNull
  public final RadiusImageView rightImg;

  private VAdvertisementTwoRectangleBinding(@NonNull View rootView,
      @NonNull RadiusImageView leftImg, @NonNull RadiusImageView rightImg) {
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
  public static VAdvertisementTwoRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The runtime check backs up @NonNull, rejecting null with the message "parent" before inflate
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_advertisement_two_rectangle, parent);
    return bind(parent);
  }

  @NonNull
  public static VAdvertisementTwoRectangleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.leftImg;
      // Searches only the descendants of rootView; a rootView that is not a ViewGroup gives null
      // and leads to the error path.
      RadiusImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.rightImg;
      RadiusImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // Both images share one type, so the argument order here must match the constructor's.
      return new VAdvertisementTwoRectangleBinding(rootView, leftImg, rightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
