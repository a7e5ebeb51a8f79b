/*
 * Gives typed access to the item_pay_records layout: a ConstraintLayout root and seven
 * descendants, namely a LinearLayout, four TextViews, an ImageView and a plain View. Both inflate
 * overloads end in bind, which resolves the children in field order and throws on the first
 * missing id, so a returned binding has every field set.
 */
package com.milavik.wshelper.user.databinding;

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

import com.milavik.wshelper.user.R;


public final class ItemPayRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView img;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeName;

  private ItemPayRecordsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView endTimeTv, @NonNull ImageView img, @NonNull View line,
      @NonNull TextView moneyTv, @NonNull TextView timeTv, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.container = container;
    this.endTimeTv = endTimeTv;
    this.img = img;
    this.line = line;
    this.moneyTv = moneyTv;
    this.timeTv = timeTv;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_records, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as one lookup returns null. Example: if container,
    // endTimeTv and img are found but line is not, id holds R.id.line, and moneyTv, timeTv and
    // typeName are never searched.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast, so bind needs a ConstraintLayout at the top of the tree; the children go
      // in constructor parameter order.
      return new ItemPayRecordsBinding((ConstraintLayout) rootView, container, endTimeTv, img, line,
          moneyTv, timeTv, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the failed lookup's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
