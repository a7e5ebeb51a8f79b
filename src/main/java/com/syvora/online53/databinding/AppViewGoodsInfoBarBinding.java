/*
 * Gives typed access to the image view and four text views of the goods info bar layout, which is
 * inflated straight into a parent the caller supplies. inflate adds the layout's content to that
 * parent and then hands the parent itself to bind, so the parent becomes the binding's root. bind
 * resolves the views by id in a fixed order and either returns a binding holding all five or
 * throws on the first one it cannot find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class AppViewGoodsInfoBarBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent container, not a separate root of the inflated
   * layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView acivDiscountTag;

  @NonNull
  public final AppCompatTextView actvFreeShipping;

  @NonNull
  public final AppCompatTextView actvGoodsName;

  @NonNull
  public final AppCompatTextView actvGoodsPrice;

  @NonNull
  public final AppCompatTextView actvOriginalPrice;

  private AppViewGoodsInfoBarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView acivDiscountTag, @NonNull AppCompatTextView actvFreeShipping,
      @NonNull AppCompatTextView actvGoodsName, @NonNull AppCompatTextView actvGoodsPrice,
      @NonNull AppCompatTextView actvOriginalPrice) {
    this.rootView = rootView;
    this.acivDiscountTag = acivDiscountTag;
    this.actvFreeShipping = actvFreeShipping;
    this.actvGoodsName = actvGoodsName;
    this.actvGoodsPrice = actvGoodsPrice;
    this.actvOriginalPrice = actvOriginalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewGoodsInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null; the check fails fast with the name "parent"
    // because the whole method depends on having a container to inflate into and then bind
    // against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, which
    // is why bind is then run on parent's subtree.
    inflater.inflate(R.layout.app_view_goods_info_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AppViewGoodsInfoBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still names the
    // view that was not found; e.g. if actv_goods_name is absent, the discount tag and
    // free-shipping views resolved, and the error reports the goods-name id.
    missingId: {
      id = R.id.aciv_discount_tag;
      AppCompatImageView acivDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (acivDiscountTag == null) {
        break missingId;
      }

      id = R.id.actv_free_shipping;
      AppCompatTextView actvFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (actvFreeShipping == null) {
        break missingId;
      }

      id = R.id.actv_goods_name;
      AppCompatTextView actvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (actvGoodsName == null) {
        break missingId;
      }

      id = R.id.actv_goods_price;
      AppCompatTextView actvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.actv_original_price;
      AppCompatTextView actvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvOriginalPrice == null) {
        break missingId;
      }

      return new AppViewGoodsInfoBarBinding(rootView, acivDiscountTag, actvFreeShipping,
          actvGoodsName, actvGoodsPrice, actvOriginalPrice);
    }
    // Reached only through a break; the resource name of the failing id is looked up and put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
