/*
 * Binds the mine_v_item layout: a LinearLayout row holding an arrow, an icon, a name text, a
 * message count and a plain version-message view. inflate builds the tree and hands it to bind.
 * Unlike the other fields, bg is not searched for by id. The root itself is used, so getRoot() and
 * bg refer to the same object.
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

public final class MineVItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  /**
   * Same object as rootView, so changing bg's background, padding or click handling changes the
   * root.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView menuNameTv;

  @NonNull
  public final AppCompatTextView messageCount;

  /**
   * Plain View, so any view type under version_message_view is accepted.
   */
  @NonNull
  public final View versionMessageView;

  private MineVItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull LinearLayout bg, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView menuNameTv, @NonNull AppCompatTextView messageCount,
      @NonNull View versionMessageView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bg = bg;
    this.icon = icon;
    this.menuNameTv = menuNameTv;
    this.messageCount = messageCount;
    this.versionMessageView = versionMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineVItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineVItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the returned view. bind needs that, because it casts this
    // view to LinearLayout for bg.
    View root = inflater.inflate(R.layout.mine_v_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineVItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // arrow is found before the root cast, so a missing arrow is reported even when the root has
      // the wrong type.
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root layout itself serves as bg.
      LinearLayout bg = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout for bg. A wrong root type
      // therefore fails before icon, menu_name_tv, message_count and version_message_view are
      // searched.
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

      id = R.id.message_count;
      AppCompatTextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.version_message_view;
      View versionMessageView = ViewBindings.findChildViewById(rootView, id);
      if (versionMessageView == null) {
        break missingId;
      }

      // bg is passed twice, as the root and as the bg field, so both fields hold one view.
      return new MineVItemBinding(bg, arrow, bg, icon, menuNameTv,
          messageCount, versionMessageView);
    }
    // Only the four lookups by id can reach here. The reported name is the id set by whichever of
    // arrow, icon, menu_name_tv, message_count or version_message_view failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
