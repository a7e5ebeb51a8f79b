/*
 * Wraps the a_my_book_shelf layout: a LinearLayout root that holds a FrameLayout,
 * contentContainer, and a toolbar. bind looks up the two child views by id, contentContainer
 * first, and builds the binding only when both are found. inflate creates the view tree and passes
 * its root to bind.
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

public final class AMyBookShelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final WsTopToolBar toolbar;

  private AMyBookShelfBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMyBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMyBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. Attaching
    // happens through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.a_my_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMyBookShelfBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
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

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AMyBookShelfBinding((LinearLayout) rootView, contentContainer, toolbar);
    }
    // If only the toolbar is missing, contentContainer is found first, id ends as R.id.toolbar,
    // and the message names the toolbar's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
