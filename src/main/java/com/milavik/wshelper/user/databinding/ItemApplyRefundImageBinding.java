/*
 * Binds item_apply_refund_image, a ConstraintLayout whose one required child is the
 * RadiusImageView picImg. inflate builds the tree and defers to bind, which either returns a
 * binding holding the root and the image or throws naming the missing id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.RadiusImageView;
import com.milavik.wshelper.user.R;

public final class ItemApplyRefundImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView picImg;

  private ItemApplyRefundImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView picImg) {
    this.rootView = rootView;
    this.picImg = picImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyRefundImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyRefundImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only shapes layout parameters, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_apply_refund_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyRefundImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.picImg;
      RadiusImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      return new ItemApplyRefundImageBinding((ConstraintLayout) rootView, picImg);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // picImg rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
