/*
 * Binds the mine_helper_center_helper_item layout, a LinearLayout root holding a line view and a
 * name_tv text view. The inflate overloads inflate the layout and delegate to bind, which looks up
 * both views under the root. It then builds the binding or throws, naming the id of the missing
 * view.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class MineHelperCenterHelperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  private MineHelperCenterHelperItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.line = line;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHelperCenterHelperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHelperCenterHelperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the item's own root; attaching is
    // done by hand afterwards with addView.
    View root = inflater.inflate(R.layout.mine_helper_center_helper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHelperCenterHelperItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // line is checked before name_tv, so when both are absent the error names line.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The binding keeps rootView itself as its root. The cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new MineHelperCenterHelperItemBinding((LinearLayout) rootView, line, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
