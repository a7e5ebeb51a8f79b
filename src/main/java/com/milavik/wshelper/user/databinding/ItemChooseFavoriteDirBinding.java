/*
 * Binds item_choose_favorite_dir, a RelativeLayout root with two TextViews and a CheckedTextView.
 * Both inflate overloads end in bind, which looks up dirDescTv, dirNameTv and stateTv in that
 * order and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing one.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class ItemChooseFavoriteDirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dirDescTv;

  @NonNull
  public final TextView dirNameTv;

  /**
   * A CheckedTextView, so callers can read or set its checked state through this field in addition
   * to its text.
   */
  @NonNull
  public final CheckedTextView stateTv;

  private ItemChooseFavoriteDirBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dirDescTv, @NonNull TextView dirNameTv, @NonNull CheckedTextView stateTv) {
    this.rootView = rootView;
    this.dirDescTv = dirDescTv;
    this.dirNameTv = dirNameTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFavoriteDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFavoriteDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached with the parent's layout parameters; the flag below decides
    // whether it is also added to the parent.
    View root = inflater.inflate(R.layout.item_choose_favorite_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFavoriteDirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dirDescTv;
      TextView dirDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dirDescTv == null) {
        break missingId;
      }

      id = R.id.dirNameTv;
      TextView dirNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dirNameTv == null) {
        break missingId;
      }

      // The id is assigned before each lookup, so a break from here leaves R.id.stateTv for the
      // error path.
      id = R.id.stateTv;
      CheckedTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      return new ItemChooseFavoriteDirBinding((RelativeLayout) rootView, dirDescTv, dirNameTv,
          stateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
