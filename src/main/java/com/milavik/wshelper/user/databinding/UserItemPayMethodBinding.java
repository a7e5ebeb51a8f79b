/*
 * Gives typed access to the check box and method-name text of the user_item_pay_method layout,
 * whose root must be a LinearLayout. inflate builds the view tree and passes its root to bind.
 * bind returns a binding holding both views, or throws naming the first one not found.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.milavik.wshelper.user.R;

public final class UserItemPayMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final WsShapeTextView wstvMethodName;

  private UserItemPayMethodBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull WsShapeTextView wstvMethodName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.wstvMethodName = wstvMethodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root. If attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.user_item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPayMethodBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the missing view.
    int id;
    // If cb_select is found but wstv_method_name is not, the block is left with id equal to
    // R.id.wstv_method_name, and the exception names that ID.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.wstv_method_name;
      WsShapeTextView wstvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (wstvMethodName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new UserItemPayMethodBinding((LinearLayout) rootView, cbSelect, wstvMethodName);
    }
    // Looks up the resource name of the missing ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
