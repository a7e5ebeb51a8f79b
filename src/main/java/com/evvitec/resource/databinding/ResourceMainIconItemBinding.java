/*
 * Holds direct references to the two views of the resource_main_icon_item layout, an ImageView and
 * a RichTextView under a LinearLayout root. inflate builds the view tree and hands it to bind.
 * bind finds each child by ID once and fails fast if any is absent, so a caller never gets a
 * half-filled binding.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.html.RichTextView;
import com.evvitec.resource.R;

public final class ResourceMainIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final RichTextView richTV;

  private ResourceMainIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIV,
      @NonNull RichTextView richTV) {
    this.rootView = rootView;
    this.iconIV = iconIV;
    this.richTV = richTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceMainIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceMainIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the parent's type,
    // while the addView below does the attaching; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.resource_main_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceMainIconItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the ID of the missing view.
    int id;
    missingId: {
      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.richTV;
      RichTextView richTV = ViewBindings.findChildViewById(rootView, id);
      if (richTV == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails here with a
      // ClassCastException.
      return new ResourceMainIconItemBinding((LinearLayout) rootView, iconIV, richTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
