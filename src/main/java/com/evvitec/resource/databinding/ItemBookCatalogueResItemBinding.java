/*
 * Binds the item_book_catalogue_res_item layout, a LinearLayout root with a CheckBox, a TextView
 * and an ImageView, to typed fields. inflate creates the tree and passes its root to bind. bind
 * finds the three children by id in the order CheckBox, TextView, ImageView and builds the
 * binding, or throws naming the first id not found.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ItemBookCatalogueResItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox downSelector;

  @NonNull
  public final TextView realResNameTv;

  @NonNull
  public final ImageView resIcon;

  private ItemBookCatalogueResItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox downSelector, @NonNull TextView realResNameTv, @NonNull ImageView resIcon) {
    this.rootView = rootView;
    this.downSelector = downSelector;
    this.realResNameTv = realResNameTv;
    this.resIcon = resIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCatalogueResItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCatalogueResItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attachToRoot false gives the root layout params suited to
    // that parent. The manual addView that follows is what attaches it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_catalogue_res_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCatalogueResItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that came back
    // null, e.g. R.id.resIcon when only the icon is absent.
    missingId: {
      id = R.id.downSelector;
      CheckBox downSelector = ViewBindings.findChildViewById(rootView, id);
      if (downSelector == null) {
        break missingId;
      }

      id = R.id.realResNameTv;
      TextView realResNameTv = ViewBindings.findChildViewById(rootView, id);
      if (realResNameTv == null) {
        break missingId;
      }

      id = R.id.resIcon;
      ImageView resIcon = ViewBindings.findChildViewById(rootView, id);
      if (resIcon == null) {
        break missingId;
      }

      return new ItemBookCatalogueResItemBinding((LinearLayout) rootView, downSelector,
          realResNameTv, resIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
