/*
 * Gives typed access to the c_nine_grid layout: a ConstraintLayout root with a check box, a
 * FrameLayout, a RecyclerView for images, a date TextView and an ExpandableTextView. Inflation
 * always flows into bind, which resolves the five children by ID in order and throws on the first
 * one it cannot find.
 */
package com.evvitec.wszs.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.evvitec.wszs.learning.R;

public final class CNineGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final FrameLayout flCb;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as ExpandableTextView, so the element with ID tv_desc must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvDesc;

  private CNineGridBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbItem,
      @NonNull FrameLayout flCb, @NonNull RecyclerView rvImages, @NonNull TextView tvDate,
      @NonNull ExpandableTextView tvDesc) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.flCb = flCb;
    this.rvImages = rvImages;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CNineGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CNineGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to the parent only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.c_nine_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CNineGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order cb_item, fl_cb, rv_images, tv_date, tv_desc; with several missing,
    // only the first is reported.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.fl_cb;
      FrameLayout flCb = ViewBindings.findChildViewById(rootView, id);
      if (flCb == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type throws here.
      return new CNineGridBinding((ConstraintLayout) rootView, cbItem, flCb, rvImages, tvDate,
          tvDesc);
    }
    // id still holds the failed lookup's ID, for example the tv_date ID if only the date view is
    // absent, and is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
