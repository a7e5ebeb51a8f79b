/*
 * Binds an indicator row and a RecyclerView from a layout inflated straight into a caller's
 * container. inflate attaches the views to parent and runs bind on parent, so getRoot returns that
 * container. bind looks up indicatorContainer before viewPage and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;


public final class VSpecialResShortcutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final RecyclerView viewPage;

  private VSpecialResShortcutBinding(@NonNull View rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull RecyclerView viewPage) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VSpecialResShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is passed as root; the returned view is not kept, since bind
    // searches parent.
    inflater.inflate(R.layout.v_special_res_shortcut, parent);
    return bind(parent);
  }

  @NonNull
  public static VSpecialResShortcutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // Reached only if indicatorContainer was found; if both are absent, the error names
      // indicatorContainer instead.
      RecyclerView viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new VSpecialResShortcutBinding(rootView, indicatorContainer, viewPage);
    }
    // getResourceName yields the id as package:id/name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
