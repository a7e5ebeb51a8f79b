/*
 * Binds the fragment_mine layout, whose RelativeLayout root holds a TextView, an ImageView, a
 * RecyclerView and a nested RelativeLayout. inflate creates the view tree and delegates to bind,
 * which must find all four children before the binding is built. The binding then exposes them as
 * final public fields for as long as the caller keeps it.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDebug;

  @NonNull
  public final ImageView notificationIV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDebug,
      @NonNull ImageView notificationIV, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.btnDebug = btnDebug;
    this.notificationIV = notificationIV;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent provide layout parameters without adding the view;
    // addView below does the attaching only when requested.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id so that, on a break, the message names exactly the view
      // that was missing; when several are missing, the first in this order (btn_debug,
      // notificationIV, recyclerView, titleLayout) is the one reported.
      id = R.id.btn_debug;
      TextView btnDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnDebug == null) {
        break missingId;
      }

      id = R.id.notificationIV;
      ImageView notificationIV = ViewBindings.findChildViewById(rootView, id);
      if (notificationIV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-id error.
      return new FragmentMineBinding((RelativeLayout) rootView, btnDebug, notificationIV,
          recyclerView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
