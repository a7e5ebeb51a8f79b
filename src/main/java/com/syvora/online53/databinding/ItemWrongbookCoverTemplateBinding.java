/*
 * Wraps the item_wrongbook_cover_template view tree, whose only required child is one image, in a
 * binding object. inflate creates the tree and passes it to bind. bind finds the image among the
 * root's descendants and throws with its resource name if the image is absent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemWrongbookCoverTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  private ItemWrongbookCoverTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongbookCoverTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached, and the layout attributes on the layout's root have
    // no container to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongbookCoverTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wrongbook_cover_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongbookCoverTemplateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      id = com.syvora.online53.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemWrongbookCoverTemplateBinding((ConstraintLayout) rootView, imageView);
    }
    // Reached only through the break, while id still names the image; getResourceName turns that
    // id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
