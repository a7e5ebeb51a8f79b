/*
 * Binds the c_image_square layout: a SquareLayout root holding one ImageView. inflate creates the
 * tree and bind looks up the image by ID, throwing if it is absent, so a returned binding always
 * holds both views.
 */
package com.evvitec.wszs.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.SquareLayout;
import com.evvitec.wszs.learning.R;

public final class CImageSquareBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView iv;

  private CImageSquareBinding(@NonNull SquareLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CImageSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CImageSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards; passing true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.c_image_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CImageSquareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On success the method returns inside the block; falling out of it means the image was not
    // found.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a SquareLayout.
      return new CImageSquareBinding((SquareLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
