/*
 * Holds direct references to a refund-goods row's checkbox, count text, image, name text and minus
 * and plus buttons, so callers don't repeat view lookups. Both inflate overloads build the view
 * tree and then call bind. bind resolves every child id before the private constructor runs, and a
 * missing child aborts with an exception naming that id. All fields are final and set once, so a
 * binding always reflects the tree it was built from.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.foundation.widget.RadiusImageView;
import com.milavik.wshelper.user.R;

public final class ItemSelectRefundGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView goodsCnt;

  @NonNull
  public final RadiusImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final Button minusBtn;

  @NonNull
  public final Button plusBtn;

  private ItemSelectRefundGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView goodsCnt, @NonNull RadiusImageView goodsImage,
      @NonNull TextView goodsName, @NonNull Button minusBtn, @NonNull Button plusBtn) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.goodsCnt = goodsCnt;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRefundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRefundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the row itself. With true, LayoutInflater would return the parent, which bind
    // cannot use. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_select_refund_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRefundGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first child that
    // was not found. Children after it are not checked.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.goodsCnt;
      TextView goodsCnt = ViewBindings.findChildViewById(rootView, id);
      if (goodsCnt == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      RadiusImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      Button minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      Button plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when every child exists.
      return new ItemSelectRefundGoodsBinding((ConstraintLayout) rootView, checkbox, goodsCnt,
          goodsImage, goodsName, minusBtn, plusBtn);
    }
    // Example: if goodsCnt is absent, id still holds R.id.goodsCnt, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
