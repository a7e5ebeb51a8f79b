/*
 * Binds the item_first_page_floor_footer layout, a LinearLayout root with an ImageView footerView
 * and a plain View topDivider. inflate builds that tree and calls bind, which looks up footerView
 * and then topDivider by ID. bind either returns a binding holding both or throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemFirstPageFloorFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView footerView;

  @NonNull
  public final View topDivider;

  private ItemFirstPageFloorFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView footerView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that passing a parent for layout params alone does not
    // add the view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_first_page_floor_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorFooterBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      id = R.id.footerView;
      ImageView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      // topDivider is held as a plain View, so any view type under this ID is accepted.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemFirstPageFloorFooterBinding((LinearLayout) rootView, footerView, topDivider);
    }
    // Example: if footerView is found but topDivider is not, id is R.id.topDivider here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
