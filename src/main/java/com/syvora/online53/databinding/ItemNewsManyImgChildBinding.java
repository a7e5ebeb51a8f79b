/*
 * Binds a layout whose single required child is a RadiusImageView inside a ConstraintLayout root.
 * Both inflate methods end in bind. bind looks up that one image view, stores it in a final field,
 * and throws a NullPointerException naming it if it is absent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

import com.evvitec.foundation.widget.RadiusImageView;

public final class ItemNewsManyImgChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView childImg;

  private ItemNewsManyImgChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView childImg) {
    this.rootView = rootView;
    this.childImg = childImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemNewsManyImgChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsManyImgChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only determines the layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.item_news_many_img_child, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsManyImgChildBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.childImg;
      RadiusImageView childImg = ViewBindings.findChildViewById(rootView, id);
      if (childImg == null) {
        break missingId;
      }

      // The image view exists. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemNewsManyImgChildBinding((ConstraintLayout) rootView, childImg);
    }
    // There is only one lookup, so id here is always R.id.childImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
