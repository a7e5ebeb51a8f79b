/*
 * Holds typed references to the views of the d_refund_order layout, so callers do not have to look
 * each one up by id. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or from bind on a view that already holds this layout. bind resolves 21 child
 * views by id in a fixed order and stops at the first one that is absent. As a result, every
 * public field is set exactly once and is never null afterwards. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.milavik.wshelper.user.R;

public final class DRefundOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView contentLengthLabel;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final RecyclerView goodsRV;

  @NonNull
  public final ConstraintLayout layoutReason;

  @NonNull
  public final ConstraintLayout layoutSelectGoods;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView picLabel;

  @NonNull
  public final RecyclerView picRV;

  @NonNull
  public final RecyclerView reasonRV;

  @NonNull
  public final TextView refundReasonLabel;

  @NonNull
  public final EditText refundReasonText;

  @NonNull
  public final ImageView rightClose;

  @NonNull
  public final TextView selectGoodsText;

  /**
   * The four split fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View split1;

  @NonNull
  public final View split2;

  @NonNull
  public final View split3;

  @NonNull
  public final View split4;

  @NonNull
  public final WsAppButton submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private DRefundOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView contentLengthLabel, @NonNull TextView descLabel,
      @NonNull RecyclerView goodsRV, @NonNull ConstraintLayout layoutReason,
      @NonNull ConstraintLayout layoutSelectGoods, @NonNull ConstraintLayout layoutTitle,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView picLabel,
      @NonNull RecyclerView picRV, @NonNull RecyclerView reasonRV,
      @NonNull TextView refundReasonLabel, @NonNull EditText refundReasonText,
      @NonNull ImageView rightClose, @NonNull TextView selectGoodsText, @NonNull View split1,
      @NonNull View split2, @NonNull View split3, @NonNull View split4,
      @NonNull WsAppButton submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentLengthLabel = contentLengthLabel;
    this.descLabel = descLabel;
    this.goodsRV = goodsRV;
    this.layoutReason = layoutReason;
    this.layoutSelectGoods = layoutSelectGoods;
    this.layoutTitle = layoutTitle;
    this.nestedScrollView2 = nestedScrollView2;
    this.picLabel = picLabel;
    this.picRV = picRV;
    this.reasonRV = reasonRV;
    this.refundReasonLabel = refundReasonLabel;
    this.refundReasonText = refundReasonText;
    this.rightClose = rightClose;
    this.selectGoodsText = selectGoodsText;
    this.split1 = split1;
    this.split2 = split2;
    this.split3 = split3;
    this.split4 = split4;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to produce layout
   * params from.
   */
  @NonNull
  public static DRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, so parent here
    // only supplies layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.d_refund_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view that contains this layout's hierarchy, including one inflated elsewhere.
   */
  @NonNull
  public static DRefundOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // Each step sets id before it searches, so a later break reports the right view. For example,
    // if checkbox and contentLengthLabel are found but descLabel is not, id is R.id.descLabel and
    // the 18 lookups after it are skipped.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches rootView's descendants. The result goes into a typed local, so
      // a view of another class under this id throws ClassCastException here instead of coming
      // back as null.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentLengthLabel;
      TextView contentLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLengthLabel == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.goodsRV;
      RecyclerView goodsRV = ViewBindings.findChildViewById(rootView, id);
      if (goodsRV == null) {
        break missingId;
      }

      id = R.id.layoutReason;
      ConstraintLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layoutSelectGoods;
      ConstraintLayout layoutSelectGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectGoods == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.picLabel;
      TextView picLabel = ViewBindings.findChildViewById(rootView, id);
      if (picLabel == null) {
        break missingId;
      }

      id = R.id.picRV;
      RecyclerView picRV = ViewBindings.findChildViewById(rootView, id);
      if (picRV == null) {
        break missingId;
      }

      id = R.id.reasonRV;
      RecyclerView reasonRV = ViewBindings.findChildViewById(rootView, id);
      if (reasonRV == null) {
        break missingId;
      }

      id = R.id.refundReasonLabel;
      TextView refundReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonLabel == null) {
        break missingId;
      }

      id = R.id.refundReasonText;
      EditText refundReasonText = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonText == null) {
        break missingId;
      }

      id = R.id.rightClose;
      ImageView rightClose = ViewBindings.findChildViewById(rootView, id);
      if (rightClose == null) {
        break missingId;
      }

      id = R.id.selectGoodsText;
      TextView selectGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodsText == null) {
        break missingId;
      }

      // The resource ids use underscores (split_1 to split_4) while the matching fields and
      // constructor parameters do not.
      id = R.id.split_1;
      View split1 = ViewBindings.findChildViewById(rootView, id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.split_2;
      View split2 = ViewBindings.findChildViewById(rootView, id);
      if (split2 == null) {
        break missingId;
      }

      id = R.id.split_3;
      View split3 = ViewBindings.findChildViewById(rootView, id);
      if (split3 == null) {
        break missingId;
      }

      id = R.id.split_4;
      View split4 = ViewBindings.findChildViewById(rootView, id);
      if (split4 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      // WsAppButton comes from another package; the lookup only succeeds if the view under
      // submitBtn is that class or a subclass of it.
      WsAppButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout, even though every child was found.
      return new DRefundOrderBinding((LinearLayout) rootView, checkbox, contentLengthLabel,
          descLabel, goodsRV, layoutReason, layoutSelectGoods, layoutTitle, nestedScrollView2,
          picLabel, picRV, reasonRV, refundReasonLabel, refundReasonText, rightClose,
          selectGoodsText, split1, split2, split3, split4, submitBtn, title);
    }
    // Converts the numeric id left by the break into its full resource name so the message can
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
