/*
 * Holds typed references to the views of layout v_menu_item: two ImageViews, a SwitchCompat and
 * three TextViews. This layout has no root of its own. inflate adds the layout's views directly
 * into the caller's parent, and bind then runs on that parent. As a result, getRoot returns the
 * caller's container, and there is no overload that inflates without a parent.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;

public final class VMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageActionIndicator;

  @NonNull
  public final ImageView imageMenuIcon;

  @NonNull
  public final SwitchCompat switchAction;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private VMenuItemBinding(@NonNull View rootView, @NonNull ImageView imageActionIndicator,
      @NonNull ImageView imageMenuIcon, @NonNull SwitchCompat switchAction,
      @NonNull TextView tvRightText, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageActionIndicator = imageActionIndicator;
    this.imageMenuIcon = imageMenuIcon;
    this.switchAction = switchAction;
    this.tvRightText = tvRightText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups stores its id before searching, so on a null result the exception
    // names that view. For example, if switch_action is absent, the message reports the resource
    // name of R.id.switch_action and the three text views are never searched.
    missingId: {
      id = R.id.image_action_indicator;
      ImageView imageActionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageActionIndicator == null) {
        break missingId;
      }

      id = R.id.image_menu_icon;
      ImageView imageMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMenuIcon == null) {
        break missingId;
      }

      id = R.id.switch_action;
      SwitchCompat switchAction = ViewBindings.findChildViewById(rootView, id);
      if (switchAction == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any container type the views were inflated
      // into is accepted.
      return new VMenuItemBinding(rootView, imageActionIndicator, imageMenuIcon, switchAction,
          tvRightText, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views have nowhere else to go. A null parent fails
    // here with the message parent instead of deep inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent. bind then searches parent
    // itself, which is why the parent, not the layout, becomes this binding's root.
    inflater.inflate(R.layout.v_menu_item, parent);
    return bind(parent);
  }
}
