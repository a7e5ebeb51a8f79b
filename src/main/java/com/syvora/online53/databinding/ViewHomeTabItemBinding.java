/*
 * Gives typed access to the image and text views of the view_home_tab_item layout, whose root is a
 * LinearLayout. inflate creates the layout as its own root, optionally adds it to a parent, and
 * passes that root to bind. bind finds both children or throws with the missing ID's name.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ViewHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final AppCompatTextView textview;

  private ViewHomeTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageview, @NonNull AppCompatTextView textview) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textview;
      AppCompatTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout fails
      // here with a ClassCastException rather than with the missing-ID exception.
      return new ViewHomeTabItemBinding((LinearLayout) rootView, imageview, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a root that is not attached and takes no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params from parent,
    // while the add itself is left to the step below.
    View root = inflater.inflate(R.layout.view_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
