/*
 * Binds a RecyclerView and an image from a layout whose root is a LinearLayout. inflate builds the
 * layout detached, attaches it to parent only when asked, and returns bind's result on the new
 * root. bind finds both children by id, reports the first absent one, and then casts the root.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;


public final class VSpecialResBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView tmp01;

  private VSpecialResBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView tmp01) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tmp01 = tmp01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VSpecialResBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is a standalone tree that the caller must add somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VSpecialResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_special_res, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VSpecialResBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tmp01;
      ImageView tmp01 = ViewBindings.findChildViewById(rootView, id);
      if (tmp01 == null) {
        break missingId;
      }

      // The root is obtained by cast, not by id; a root that is not a LinearLayout gives a
      // ClassCastException.
      return new VSpecialResBinding((LinearLayout) rootView, recyclerView, tmp01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
