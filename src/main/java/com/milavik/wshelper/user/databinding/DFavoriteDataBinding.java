/*
 * Binds d_favorite_data, a LinearLayout with two text views, a title and a RecyclerView, to typed
 * fields. bind takes the root itself as bgLayout. It then requires bottomBtn, createDirBtn, dirRv
 * and titleTV in that order, throwing with the first absent id. inflate builds the tree and calls
 * bind.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class DFavoriteDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final TextView createDirBtn;

  @NonNull
  public final RecyclerView dirRv;

  @NonNull
  public final TextView titleTV;

  private DFavoriteDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout,
      @NonNull TextView bottomBtn, @NonNull TextView createDirBtn, @NonNull RecyclerView dirRv,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomBtn = bottomBtn;
    this.createDirBtn = createDirBtn;
    this.dirRv = dirRv;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DFavoriteDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DFavoriteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned root as this layout's LinearLayout. A given parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.d_favorite_data, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DFavoriteDataBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of the wrong type raises
      // ClassCastException even when children are also missing. bgLayout ends up as the same
      // object getRoot returns.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.createDirBtn;
      TextView createDirBtn = ViewBindings.findChildViewById(rootView, id);
      if (createDirBtn == null) {
        break missingId;
      }

      id = R.id.dirRv;
      RecyclerView dirRv = ViewBindings.findChildViewById(rootView, id);
      if (dirRv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DFavoriteDataBinding((LinearLayout) rootView, bgLayout, bottomBtn, createDirBtn,
          dirRv, titleTV);
    }
    // For example, if only dirRv is missing, bottomBtn and createDirBtn pass and id becomes
    // R.id.dirRv. The break skips the constructor, titleTV is never searched, and the message
    // names dirRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
