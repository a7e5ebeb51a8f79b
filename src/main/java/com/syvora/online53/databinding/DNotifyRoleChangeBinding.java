/*
 * Gives typed access to the d_notify_role_change layout: a ConstraintLayout root with an
 * ImageView, a LinearLayout, two TextViews and a WsAppButton. The inflate overloads create the
 * tree and feed its root to bind. bind resolves the five children one at a time and builds the
 * binding through the private constructor only when none is missing. Each field is final, so a
 * binding stays tied to the tree it was bound from.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;

public final class DNotifyRoleChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final WsAppButton toSeeChange;

  /**
   * Only bind calls this, after confirming that each of the five views exists.
   */
  private DNotifyRoleChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull LinearLayout contentContainer,
      @NonNull TextView descTv, @NonNull TextView titleNameTv,
      @NonNull WsAppButton toSeeChange) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentContainer = contentContainer;
    this.descTv = descTv;
    this.titleNameTv = titleNameTv;
    this.toSeeChange = toSeeChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DNotifyRoleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DNotifyRoleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches instead, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.d_notify_role_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DNotifyRoleChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.toSeeChange;
      WsAppButton toSeeChange = ViewBindings.findChildViewById(rootView, id);
      if (toSeeChange == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a ConstraintLayout.
      return new DNotifyRoleChangeBinding((ConstraintLayout) rootView, closeBtn, contentContainer,
          descTv, titleNameTv, toSeeChange);
    }
    // id names the first failed lookup. With closeBtn and contentContainer present but descTv
    // absent, the message names descTv, and titleNameTv and toSeeChange are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
