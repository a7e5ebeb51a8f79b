/*
 * Binds a layout whose root is a ConstraintLayout holding one required ImageView, adIV. inflate
 * creates the tree and passes its root to bind, which finds adIV by id and then either returns a
 * binding holding both views or throws NullPointerException naming the missing id.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAdCollentionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIV;

  private ResourceAdCollentionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adIV) {
    this.rootView = rootView;
    this.adIV = adIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAdCollentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAdCollentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; attaching, when asked, is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.resource_ad_collention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAdCollentionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adIV;
      ImageView adIV = ViewBindings.findChildViewById(rootView, id);
      if (adIV == null) {
        break missingId;
      }

      // The root cast happens only after adIV is found, so an absent adIV is reported before a
      // root of the wrong type would raise ClassCastException.
      return new ResourceAdCollentionItemBinding((ConstraintLayout) rootView, adIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
