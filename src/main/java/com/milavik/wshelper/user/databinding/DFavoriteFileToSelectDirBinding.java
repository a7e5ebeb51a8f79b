/*
 * Wraps the d_favorite_file_to_select_dir layout: a root ConstraintLayout holding a title
 * TextView, a close ImageView, a RecyclerView and a bottom TextView, exposed as typed fields. The
 * inflate overloads create the tree and then delegate to bind. bind resolves each child by id,
 * fails on the first one it cannot find, and builds the binding through the private constructor.
 * Nothing here attaches listeners or adapters, so all behaviour is left to the caller that holds
 * the fields.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class DFavoriteFileToSelectDirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(), assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RecyclerView conditionRv;

  @NonNull
  public final TextView titleTV;

  private DFavoriteFileToSelectDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView bottomBtn,
      @NonNull ImageView closeIV, @NonNull RecyclerView conditionRv, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomBtn = bottomBtn;
    this.closeIV = closeIV;
    this.conditionRv = conditionRv;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DFavoriteFileToSelectDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DFavoriteFileToSelectDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get fitting LayoutParams, then attaches by hand when
    // asked. A null parent combined with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.d_favorite_file_to_select_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DFavoriteFileToSelectDirBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout bgLayout = (ConstraintLayout) rootView;

      // Lookups run in the order bottomBtn, closeIV, conditionRv, titleTV. If several are missing,
      // the exception names the earliest one in that order.
      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.conditionRv;
      RecyclerView conditionRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionRv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DFavoriteFileToSelectDirBinding((ConstraintLayout) rootView, bgLayout, bottomBtn,
          closeIV, conditionRv, titleTV);
    }
    // id still holds the value set just before the failed lookup. For example, a layout without
    // titleTV reports R.id.titleTV here, because the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
