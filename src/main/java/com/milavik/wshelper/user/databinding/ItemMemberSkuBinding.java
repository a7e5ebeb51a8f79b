/*
 * Binds the member-SKU item layout to eight child views under a LinearLayout root. The children
 * are a ConstraintLayout, a nested LinearLayout, an ImageView, four TextViews and a plain View.
 * Both inflate overloads finish in bind. bind resolves the children in a fixed order and either
 * returns a binding holding all of them or throws with the resource name of the first one missing.
 * Field names follow the ids, except that favorableTip is bound to R.id.favorable_tip.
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

public final class ItemMemberSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container inside the item, separate from rootView; bind finds it as a descendant.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView favorableTip;

  @NonNull
  public final ImageView imgFavorable;

  /**
   * A nested LinearLayout found by id, distinct from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Typed only as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View rightSplit;

  @NonNull
  public final TextView underLinePrice;

  private ItemMemberSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView favorableTip,
      @NonNull ImageView imgFavorable, @NonNull LinearLayout linearLayout, @NonNull TextView name,
      @NonNull TextView price, @NonNull View rightSplit, @NonNull TextView underLinePrice) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.favorableTip = favorableTip;
    this.imgFavorable = imgFavorable;
    this.linearLayout = linearLayout;
    this.name = name;
    this.price = price;
    this.rightSplit = rightSplit;
    this.underLinePrice = underLinePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to addView below, which needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSkuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Eight lookups run in this order; with several children absent, only the earliest is
    // reported, e.g. R.id.cardContainer when it and price are both missing.
    missingId: {
      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The id uses an underscore while the field is camel case, so renaming the id in the layout
      // must be mirrored here.
      id = R.id.favorable_tip;
      TextView favorableTip = ViewBindings.findChildViewById(rootView, id);
      if (favorableTip == null) {
        break missingId;
      }

      id = R.id.imgFavorable;
      ImageView imgFavorable = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorable == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rightSplit;
      // The target type is View, so this lookup can fail only on a missing id, never on a wrong
      // class.
      View rightSplit = ViewBindings.findChildViewById(rootView, id);
      if (rightSplit == null) {
        break missingId;
      }

      id = R.id.underLinePrice;
      TextView underLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (underLinePrice == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new ItemMemberSkuBinding((LinearLayout) rootView, cardContainer, favorableTip,
          imgFavorable, linearLayout, name, price, rightSplit, underLinePrice);
    }
    // id holds the last id tried, e.g. R.id.underLinePrice when only that view is absent;
    // getResourceName expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
