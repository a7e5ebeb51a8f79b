/*
 * Connects the owner-favorites layout to typed fields: a LinearLayout root, a FrameLayout content
 * container, a toolbar and a status-bar placeholder view. Inflating always goes through bind. bind
 * resolves each child by id and either returns a complete binding or throws, so callers never see
 * a partly filled one.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class UserActivityOwnerFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final View vStatusBarHolder;

  private UserActivityOwnerFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull WsTopToolBar toolbar,
      @NonNull View vStatusBarHolder) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.vStatusBarHolder = vStatusBarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityOwnerFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityOwnerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params during inflation. It is added to the parent
    // afterwards, and only when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.user_activity_owner_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityOwnerFavoritesBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // The id is set before each lookup, so leaving the block early keeps the id that failed. If
    // contentContainer exists but toolbar does not, the message names toolbar.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // vStatusBarHolder is typed as plain View, so any view class under this id passes; the
      // lookup only checks that the view is present.
      id = R.id.v_status_bar_holder;
      View vStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarHolder == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind fails with a ClassCastException on a root of
      // another type.
      return new UserActivityOwnerFavoritesBinding((LinearLayout) rootView, contentContainer,
          toolbar, vStatusBarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
