/*
 * Holds typed references to layout l_toolbar, whose root is an appcompat Toolbar containing a
 * right-side ImageView, a right-side TextView and a title TextView. inflate creates the tree and
 * passes it to bind. bind takes the root as the toolbar field and then looks up the three children
 * by id, throwing on the first one missing.
 */
package com.evvitec.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.R;

public final class LToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar innerToolbar;

  @NonNull
  public final ImageView toolbarRightIv;

  @NonNull
  public final TextView toolbarRightTv;

  @NonNull
  public final TextView toolbarTitle;

  private LToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar innerToolbar,
      @NonNull ImageView toolbarRightIv, @NonNull TextView toolbarRightTv,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.innerToolbar = innerToolbar;
    this.toolbarRightIv = toolbarRightIv;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout's root is the toolbar itself, so innerToolbar is just rootView cast, with no
      // lookup. It and getRoot return the same object. A root that is not a Toolbar throws
      // ClassCastException here, before any child lookup runs.
      Toolbar innerToolbar = (Toolbar) rootView;

      // As in the other bindings, id is set before each search so that a break leaves it naming
      // the missing child for the exception below.
      id = R.id.toolbar_right_iv;
      ImageView toolbarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightIv == null) {
        break missingId;
      }

      id = R.id.toolbar_right_tv;
      TextView toolbarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightTv == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new LToolbarBinding((Toolbar) rootView, innerToolbar, toolbarRightIv, toolbarRightTv,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is done without attaching so the layout's own Toolbar root is returned. addView
    // then attaches it only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.l_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
