/*
 * Binds the mine_helper_state_btn layout, a WsShapeConstraintLayout root that holds an icon
 * ImageView and a txt TextView and is exposed both as getRoot() and as bg. bind casts the root,
 * then looks up icon and txt under it. It throws with the resource name of the first one that is
 * missing.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeConstraintLayout;
import com.milavik.wshelper.user.R;

public final class MineHelperStateBtnBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  /**
   * bg is the root itself, not a child found by id.
   */
  @NonNull
  public final WsShapeConstraintLayout bg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txt;

  private MineHelperStateBtnBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull WsShapeConstraintLayout bg, @NonNull ImageView icon, @NonNull TextView txt) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.txt = txt;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHelperStateBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHelperStateBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_helper_state_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHelperStateBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    WsShapeConstraintLayout bg = (WsShapeConstraintLayout) rootView;

    // The root cast happens before this block, so a root of another type throws ClassCastException
    // before either child is searched.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Only reached when icon was found; if both views are absent, the error names icon.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bg.
      return new MineHelperStateBtnBinding((WsShapeConstraintLayout) rootView, bg, icon, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
