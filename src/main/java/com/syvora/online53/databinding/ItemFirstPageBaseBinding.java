/*
 * Binds the item_first_page_base layout, which is inflated straight into a given parent, so the
 * parent itself serves as the root. inflate adds the layout's views to parent and then calls bind
 * on parent. bind finds bottomDivider, titleTv and topDivider by ID and throws, naming the first
 * missing one, if any is absent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemFirstPageBaseBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the views were bound in, not a
   * view taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topDivider;

  private ItemFirstPageBaseBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull TextView titleTv, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.titleTv = titleTv;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload: the layout's views are added directly to parent, and parent
    // is then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // follows.
    inflater.inflate(R.layout.item_first_page_base, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemFirstPageBaseBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as the View it was given.
      return new ItemFirstPageBaseBinding(rootView, bottomDivider, titleTv, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
