/*
 * Wraps the item_special_shortcut layout, a LinearLayout root holding an image and two divider
 * views typed as plain View. Either inflate overload ends in bind, which requires all three
 * children and fails with a NullPointerException naming the first one it cannot find. Instances
 * come only from bind.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemSpecialShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View leftSplit;

  @NonNull
  public final View rightSplit;

  private ItemSpecialShortcutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull View leftSplit, @NonNull View rightSplit) {
    this.rootView = rootView;
    this.image = image;
    this.leftSplit = leftSplit;
    this.rightSplit = rightSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means any layout params declared on the XML root are dropped. The
    // returned root is also left detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_shortcut, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialShortcutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in the order image, left_split, right_split. If the layout lacked both split
    // views, the message would name left_split only.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_split;
      View leftSplit = ViewBindings.findChildViewById(rootView, id);
      if (leftSplit == null) {
        break missingId;
      }

      id = R.id.right_split;
      View rightSplit = ViewBindings.findChildViewById(rootView, id);
      if (rightSplit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemSpecialShortcutBinding((LinearLayout) rootView, image, leftSplit, rightSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
