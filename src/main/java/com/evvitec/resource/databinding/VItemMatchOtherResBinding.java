/*
 * Binds the v_item_match_other_res layout as a standalone item. inflate builds a new
 * ConstraintLayout root and adds it to parent only when asked. bind then looks up itemNameTv,
 * leftIcon and line in that order. It returns the binding only when all three are found; otherwise
 * the first missing id's resource name goes into a NullPointerException.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.resource.R;

public final class VItemMatchOtherResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ImageView leftIcon;

  /**
   * line is held as a plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View line;

  private VItemMatchOtherResBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemNameTv,
      @NonNull ImageView leftIcon, @NonNull View line) {
    this.rootView = rootView;
    this.itemNameTv = itemNameTv;
    this.leftIcon = leftIcon;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VItemMatchOtherResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VItemMatchOtherResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate from attaching, so attachment for both attachToParent values goes
    // through the addView check below.
    View root = inflater.inflate(R.layout.v_item_match_other_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VItemMatchOtherResBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.itemNameTv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; binding a view of
      // another type throws ClassCastException here even after all three children were found.
      return new VItemMatchOtherResBinding((ConstraintLayout) rootView, itemNameTv, leftIcon, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
