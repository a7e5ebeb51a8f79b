/*
 * Binds the mine_helper_center_helper_list_item layout, whose ConstraintLayout root is exposed
 * twice, as getRoot() and as itemLayout. Inflation goes through bind, which looks up line and
 * name_tv under the root. If either is absent, it throws and names the first missing id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class MineHelperCenterHelperListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. The root is cast rather than searched for, because
   * ViewBindings.findChildViewById only searches below the given view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTv;

  private MineHelperCenterHelperListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull View line, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.line = line;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHelperCenterHelperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHelperCenterHelperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_helper_center_helper_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHelperCenterHelperListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    int id;
    // The root cast above runs before any lookup, so a wrong root type fails with
    // ClassCastException before a missing child could be reported.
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

      return new MineHelperCenterHelperListItemBinding((ConstraintLayout) rootView, itemLayout,
          line, nameTv);
    }
    // Reached only through a break, when id holds the id of the view that was not found; for
    // example, R.id.name_tv when line exists but name_tv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
