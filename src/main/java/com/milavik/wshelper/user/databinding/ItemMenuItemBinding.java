/*
 * Binds the menu-item layout to two ImageViews and a TextView under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind finds the three children in order and either returns the
 * binding or throws naming the first id it could not resolve. The binding holds only these
 * references.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class ItemMenuItemBinding implements ViewBinding {
  /**
   * ConstraintLayout root, which bind reaches by a cast of the given view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two images are distinct children found by separate ids, so swapping their ids in the
   * layout swaps which field points to which image.
   */
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView title;

  private ItemMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; addView below attaches the view and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // leftImage is tried first, so a layout missing every child reports R.id.leftImage.
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMenuItemBinding((ConstraintLayout) rootView, leftImage, rightImage, title);
    }
    // id is the one assigned just before the break, e.g. R.id.rightImage when leftImage exists but
    // rightImage does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
