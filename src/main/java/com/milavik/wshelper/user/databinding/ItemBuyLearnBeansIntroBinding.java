/*
 * Binds item_buy_learn_beans_intro, whose root is a WsShapeConstraintLayout holding a
 * WsShapeTextView and two AppCompatTextViews. inflate produces the tree, bind checks that all
 * three children are present, and the returned binding exposes them together with the typed root.
 * Lookups run in the order beansNubTv, giftTv, howMuchTv and stop at the first absent one.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeConstraintLayout;
import com.syvora.shape.WsShapeTextView;
import com.milavik.wshelper.user.R;

public final class ItemBuyLearnBeansIntroBinding implements ViewBinding {
  /**
   * Typed as WsShapeConstraintLayout so getRoot returns that type; bind's cast fails with
   * ClassCastException if the layout root is anything else.
   */
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final WsShapeTextView beansNubTv;

  @NonNull
  public final AppCompatTextView giftTv;

  @NonNull
  public final AppCompatTextView howMuchTv;

  private ItemBuyLearnBeansIntroBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull WsShapeTextView beansNubTv, @NonNull AppCompatTextView giftTv,
      @NonNull AppCompatTextView howMuchTv) {
    this.rootView = rootView;
    this.beansNubTv = beansNubTv;
    this.giftTv = giftTv;
    this.howMuchTv = howMuchTv;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyLearnBeansIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyLearnBeansIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView separately means the root is added at most
    // once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_buy_learn_beans_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyLearnBeansIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beansNubTv;
      WsShapeTextView beansNubTv = ViewBindings.findChildViewById(rootView, id);
      if (beansNubTv == null) {
        break missingId;
      }

      id = R.id.giftTv;
      AppCompatTextView giftTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.howMuchTv;
      AppCompatTextView howMuchTv = ViewBindings.findChildViewById(rootView, id);
      if (howMuchTv == null) {
        break missingId;
      }

      return new ItemBuyLearnBeansIntroBinding((WsShapeConstraintLayout) rootView, beansNubTv,
          giftTv, howMuchTv);
    }
    // On this path id equals the id of the lookup that came back null, so the exception message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
