/*
 * Holds typed references to the six child views of the d_input_conversion_code layout, whose root
 * is a WsShapeConstraintLayout. inflate hands the new view to bind. bind finds each child by id in
 * a fixed order and builds the binding only when all six exist; otherwise it throws, naming the
 * first missing id.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;
import com.syvora.shape.WsShapeConstraintLayout;
import com.evvitec.wshelper.router.R;

public final class DInputConversionCodeBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  /**
   * The two buttons use different widget types: WsShapeButton here, and WsAppButton for
   * btnPositive.
   */
  @NonNull
  public final WsShapeButton btnNegative;

  @NonNull
  public final WsAppButton btnPositive;

  @NonNull
  public final ImageView delInputBtn;

  /**
   * Found under the id emailEt and typed as AppCompatEditText, so a view of another type with that
   * id fails the cast in bind.
   */
  @NonNull
  public final AppCompatEditText emailEt;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView tvMessage;

  private DInputConversionCodeBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull WsShapeButton btnNegative, @NonNull WsAppButton btnPositive,
      @NonNull ImageView delInputBtn, @NonNull AppCompatEditText emailEt,
      @NonNull TextView hintTv, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.delInputBtn = delInputBtn;
    this.emailEt = emailEt;
    this.hintTv = hintTv;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DInputConversionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DInputConversionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root that bind expects. The
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.d_input_conversion_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DInputConversionCodeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: btn_negative, btn_positive, delInputBtn, emailEt, hintTv,
    // tv_message. When several are absent, the error names the earliest in this order.
    missingId: {
      id = R.id.btn_negative;
      WsShapeButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      WsAppButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.delInputBtn;
      ImageView delInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (delInputBtn == null) {
        break missingId;
      }

      id = R.id.emailEt;
      AppCompatEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DInputConversionCodeBinding((WsShapeConstraintLayout) rootView, btnNegative,
          btnPositive, delInputBtn, emailEt, hintTv, tvMessage);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
