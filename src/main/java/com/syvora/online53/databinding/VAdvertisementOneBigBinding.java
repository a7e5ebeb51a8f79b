/*
 * Binds the single RadiusImageView of the v_advertisement_one_big layout. inflate adds the layout
 * into the caller's parent and then binds that parent, so the binding's root is the parent, not a
 * new view.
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

public final class VAdvertisementOneBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadiusImageView showImg;

  private VAdvertisementOneBigBinding(@NonNull View rootView, @NonNull RadiusImageView showImg) {
    this.rootView = rootView;
    this.showImg = showImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VAdvertisementOneBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop nulls at runtime; this check fails fast with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_advertisement_one_big, parent);
    return bind(parent);
  }

  @NonNull
  public static VAdvertisementOneBigBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.showImg;
      // The search skips rootView itself and looks only through its descendants, so a root that is
      // itself the showImg view fails here.
      RadiusImageView showImg = ViewBindings.findChildViewById(rootView, id);
      if (showImg == null) {
        break missingId;
      }

      return new VAdvertisementOneBigBinding(rootView, showImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
