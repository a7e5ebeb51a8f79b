/*
 * Holds references to a menu entry made of an icon image and a name text inside a LinearLayout
 * root, which is also exposed as bg. bind casts the root first, then looks up icon and
 * menu_name_tv, and throws with the first missing id.
 */
package com.milavik.wshelper.user.databinding;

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

import com.milavik.wshelper.user.R;

public final class MineHItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView menuNameTv;

  private MineHItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bg,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView menuNameTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.menuNameTv = menuNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the entry root rather than the parent.
    View root = inflater.inflate(R.layout.mine_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHItemBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "bg" view
    LinearLayout _bg = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.menu_name_tv;
      AppCompatTextView menuNameTv = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTv == null) {
        break missingId;
      }

      return new MineHItemBinding((LinearLayout) rootView, _bg, icon, menuNameTv);
    }
    // Example: with icon missing, id still holds R.id.icon, and menu_name_tv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
