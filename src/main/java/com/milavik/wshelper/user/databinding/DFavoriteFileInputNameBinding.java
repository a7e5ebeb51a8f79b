/*
 * Binds d_favorite_file_input_name, a LinearLayout holding an EditText and two text views, to
 * typed fields. bind treats the root itself as bgLayout, then requires countTv, finishTv and
 * nameEt in that order, throwing with the first absent id. inflate builds the tree and delegates
 * to bind.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class DFavoriteFileInputNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView finishTv;

  /**
   * Must be an EditText in the layout. A view with this id of another class fails the cast at its
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText nameEt;

  private DFavoriteFileInputNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull TextView countTv, @NonNull TextView finishTv,
      @NonNull EditText nameEt) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.countTv = countTv;
    this.finishTv = finishTv;
    this.nameEt = nameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DFavoriteFileInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DFavoriteFileInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays this layout's LinearLayout. A given parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.d_favorite_file_input_name, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DFavoriteFileInputNameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // bgLayout is the root, cast before any lookup. A non-LinearLayout root therefore fails with
      // ClassCastException ahead of any missing-view error.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.finishTv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      // nameEt is the last lookup. If countTv and nameEt are both absent, the message names
      // countTv.
      return new DFavoriteFileInputNameBinding((LinearLayout) rootView, bgLayout, countTv, finishTv,
          nameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
