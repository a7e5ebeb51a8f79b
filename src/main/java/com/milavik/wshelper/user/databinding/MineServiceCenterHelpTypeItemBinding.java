/*
 * Binds the mine_service_center_help_type_item layout, whose FrameLayout root holds three required
 * children. inflate builds the tree and delegates to bind. bind finds bg, label_tv and name_tv in
 * that order and throws an exception naming the first one that is absent.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class MineServiceCenterHelpTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bg is a child found by id and is separate from the FrameLayout root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  private MineServiceCenterHelpTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull TextView labelTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.labelTv = labelTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineServiceCenterHelpTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its XML. Callers that will add the
    // item to a container can use the three-argument form so the root takes LayoutParams from that
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineServiceCenterHelpTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_service_center_help_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineServiceCenterHelpTypeItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each miss breaks out with id already set. For example, a layout lacking label_tv stops at
    // that lookup after bg succeeded and reports label_tv, and name_tv is never searched.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. This check comes last, after
      // all three children are found.
      return new MineServiceCenterHelpTypeItemBinding((FrameLayout) rootView, bg, labelTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
