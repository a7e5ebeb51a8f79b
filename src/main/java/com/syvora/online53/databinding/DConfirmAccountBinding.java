/*
 * Gives typed access to the four required child views of the d_confirm_account layout and to its
 * FrameLayout root. The inflate overloads build the tree and pass its root to bind. bind looks the
 * children up in field order and calls the private constructor only once all four are found,
 * throwing otherwise.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;

public final class DConfirmAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final WsAppButton agreeBtn;

  @NonNull
  public final WsAppButton refuseBtn;

  @NonNull
  public final LinearLayout rootContainer;

  private DConfirmAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView accountTv,
      @NonNull WsAppButton agreeBtn, @NonNull WsAppButton refuseBtn,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.agreeBtn = agreeBtn;
    this.refuseBtn = refuseBtn;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DConfirmAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches; the explicit addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.d_confirm_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DConfirmAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A null result at any of these four steps skips the remaining lookups.
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.agreeBtn;
      WsAppButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.refuseBtn;
      WsAppButton refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DConfirmAccountBinding((FrameLayout) rootView, accountTv, agreeBtn, refuseBtn,
          rootContainer);
    }
    // id still holds the id of the lookup that failed. For example, a tree with accountTv and
    // agreeBtn but no refuseBtn reports refuseBtn, and rootContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
