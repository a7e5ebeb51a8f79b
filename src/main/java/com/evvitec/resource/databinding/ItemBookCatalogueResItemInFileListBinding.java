/*
 * Binds the item_book_catalogue_res_item_in_file_list layout, a LinearLayout root containing a
 * CheckBox, a TextView and an ImageView, to typed fields. Its children match those of
 * ItemBookCatalogueResItemBinding, except that the CheckBox is looked up by
 * R.id.fileAcDownSelector instead of R.id.downSelector. inflate builds the tree and calls bind,
 * which either returns a binding with all three children or throws for the first missing id.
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

public final class ItemBookCatalogueResItemInFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox fileAcDownSelector;

  @NonNull
  public final TextView realResNameTv;

  @NonNull
  public final ImageView resIcon;

  private ItemBookCatalogueResItemInFileListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox fileAcDownSelector, @NonNull TextView realResNameTv,
      @NonNull ImageView resIcon) {
    this.rootView = rootView;
    this.fileAcDownSelector = fileAcDownSelector;
    this.realResNameTv = realResNameTv;
    this.resIcon = resIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCatalogueResItemInFileListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCatalogueResItemInFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the following addView does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_book_catalogue_res_item_in_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCatalogueResItemInFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared. The first null exits the block with id
    // naming that view, so later views are not searched.
    missingId: {
      id = R.id.fileAcDownSelector;
      CheckBox fileAcDownSelector = ViewBindings.findChildViewById(rootView, id);
      if (fileAcDownSelector == null) {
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

      // The root cast assumes a LinearLayout root; any other root type raises ClassCastException
      // instead of the missing-view message.
      return new ItemBookCatalogueResItemInFileListBinding((LinearLayout) rootView,
          fileAcDownSelector, realResNameTv, resIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
