/*
 * Binds the text views and containers of an item layout whose root is a LinearLayout. inflate
 * creates the tree detached, optionally adds it to parent, and passes the new root to bind. bind
 * finds five children by id and takes the sixth view, rootFrameLayout, from the root itself. A
 * missing child stops the search and raises a NullPointerException naming its id.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;


public final class VSpecialResItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView countMessageTV;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final TextView descTV;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout rootFrameLayout;

  @NonNull
  public final TextView specialTagTV;

  private VSpecialResItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull TextView countMessageTV, @NonNull TextView countTV, @NonNull TextView descTV,
      @NonNull LinearLayout rootFrameLayout, @NonNull TextView specialTagTV) {
    this.rootView = rootView;
    this.bg = bg;
    this.countMessageTV = countMessageTV;
    this.countTV = countTV;
    this.descTV = descTV;
    this.rootFrameLayout = rootFrameLayout;
    this.specialTagTV = specialTagTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSpecialResItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSpecialResItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's root; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.v_special_res_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSpecialResItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.countMessageTV;
      TextView countMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (countMessageTV == null) {
        break missingId;
      }

      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // rootView and never returns the root itself. This cast happens before specialTagTV is
      // checked, so a root that is not a LinearLayout fails here with ClassCastException even when
      // specialTagTV is missing.
      LinearLayout rootFrameLayout = (LinearLayout) rootView;

      id = R.id.specialTagTV;
      TextView specialTagTV = ViewBindings.findChildViewById(rootView, id);
      if (specialTagTV == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootFrameLayout.
      return new VSpecialResItemBinding((LinearLayout) rootView, bg, countMessageTV, countTV, descTV,
          rootFrameLayout, specialTagTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
