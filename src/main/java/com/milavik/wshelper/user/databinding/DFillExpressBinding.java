/*
 * Wraps the d_fill_express layout, whose two EditText inputs each have a clearing ImageView next
 * to them, along with a pair of WsAppButton buttons, a title, a warning row with its label and a
 * content container. The binding has twelve public view fields. Eleven come from id lookups in
 * bind, and one is the root itself. Both inflate overloads create the tree and call bind. bind
 * fills every field or throws, so a constructed binding never holds a null view.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.milavik.wshelper.user.R;

public final class DFillExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton btnNegative;

  @NonNull
  public final WsAppButton btnPositive;

  @NonNull
  public final ImageView clearExpressCompanyImg;

  @NonNull
  public final ImageView clearExpressNumEtImg;

  @NonNull
  public final Space divider;

  @NonNull
  public final EditText expressCompanyEt;

  @NonNull
  public final EditText expressNumEt;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Holds the same object as getRoot(): bind assigns it from the cast root, not from a child id.
   * Changing its visibility therefore affects the whole inflated tree, including layoutContent and
   * the buttons.
   */
  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutWarring;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView warringLabel;

  private DFillExpressBinding(@NonNull ConstraintLayout rootView, @NonNull WsAppButton btnNegative,
      @NonNull WsAppButton btnPositive, @NonNull ImageView clearExpressCompanyImg,
      @NonNull ImageView clearExpressNumEtImg, @NonNull Space divider,
      @NonNull EditText expressCompanyEt, @NonNull EditText expressNumEt,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutLoading,
      @NonNull LinearLayout layoutWarring, @NonNull TextView titleTv,
      @NonNull TextView warringLabel) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clearExpressCompanyImg = clearExpressCompanyImg;
    this.clearExpressNumEtImg = clearExpressNumEtImg;
    this.divider = divider;
    this.expressCompanyEt = expressCompanyEt;
    this.expressNumEt = expressNumEt;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.layoutWarring = layoutWarring;
    this.titleTv = titleTv;
    this.warringLabel = warringLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DFillExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DFillExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root LayoutParams matching the parent
    // without adding it. The addView below does the attaching only on request, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.d_fill_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order, btn_negative first and warringLabel last. Each check sets id
   * before the lookup, so the label break can report which view was absent.
   */
  @NonNull
  public static DFillExpressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The ids btn_negative and btn_positive use underscores while the fields are camelCase.
      // Matching is by the R.id value, so renaming a field does not change which view is found.
      id = R.id.btn_negative;
      WsAppButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      WsAppButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clearExpressCompanyImg;
      ImageView clearExpressCompanyImg = ViewBindings.findChildViewById(rootView, id);
      if (clearExpressCompanyImg == null) {
        break missingId;
      }

      id = R.id.clearExpressNumEtImg;
      ImageView clearExpressNumEtImg = ViewBindings.findChildViewById(rootView, id);
      if (clearExpressNumEtImg == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expressCompanyEt;
      EditText expressCompanyEt = ViewBindings.findChildViewById(rootView, id);
      if (expressCompanyEt == null) {
        break missingId;
      }

      id = R.id.expressNumEt;
      EditText expressNumEt = ViewBindings.findChildViewById(rootView, id);
      if (expressNumEt == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException after the first eight lookups have passed, and the
      // remaining three views are never checked.
      ConstraintLayout layoutLoading = (ConstraintLayout) rootView;

      id = R.id.layoutWarring;
      LinearLayout layoutWarring = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarring == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.warringLabel;
      TextView warringLabel = ViewBindings.findChildViewById(rootView, id);
      if (warringLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutLoading. This second cast cannot fail,
      // because the same cast already succeeded above.
      return new DFillExpressBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          clearExpressCompanyImg, clearExpressNumEtImg, divider, expressCompanyEt, expressNumEt,
          layoutContent, layoutLoading, layoutWarring, titleTv, warringLabel);
    }
    // Only reached through a break. For example, a layout that has everything up to layoutWarring
    // but lacks warringLabel reports R.id.warringLabel, the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
