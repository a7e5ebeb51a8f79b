/*
 * Binds the favorite operate-dir item layout to a CheckedTextView, an ImageView and a TextView
 * under a LinearLayout root. Both inflate overloads end in bind. bind resolves the three children
 * in order and either returns a binding with all of them or throws naming the first id it could
 * not find. The fields are final and set once in the private constructor, so only bind creates
 * instances.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class ItemFavoriteOperateDirBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a list adapter or parent would hold and attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkStateBtn;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileNameTv;

  private ItemFavoriteOperateDirBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkStateBtn, @NonNull ImageView fileIcon,
      @NonNull TextView fileNameTv) {
    this.rootView = rootView;
    this.checkStateBtn = checkStateBtn;
    this.fileIcon = fileIcon;
    this.fileNameTv = fileNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteOperateDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteOperateDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_favorite_operate_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteOperateDirBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // checkStateBtn is tried first, so a layout missing all three children reports
    // R.id.checkStateBtn.
    missingId: {
      id = R.id.checkStateBtn;
      CheckedTextView checkStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkStateBtn == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileNameTv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      // The root cast runs after every lookup has succeeded, so a wrong root type shows as
      // ClassCastException, not as a missing id.
      return new ItemFavoriteOperateDirBinding((LinearLayout) rootView, checkStateBtn, fileIcon,
          fileNameTv);
    }
    // id is the last one assigned before the break, e.g. R.id.fileNameTv when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
