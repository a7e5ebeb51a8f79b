/*
 * Binds the d_warm_prompt layout: a LinearLayout root that also serves as contentContainer, plus a
 * negative WsShapeButton and a positive WsAppButton found by id. inflate builds the tree and
 * defers to bind. bind checks btn_negative before btn_positive and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;

public final class DWarmPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsShapeButton btnNegative;

  @NonNull
  public final WsAppButton btnPositive;

  /**
   * Same view as rootView; the two fields differ only in name.
   */
  @NonNull
  public final LinearLayout contentContainer;

  private DWarmPromptBinding(@NonNull LinearLayout rootView, @NonNull WsShapeButton btnNegative,
      @NonNull WsAppButton btnPositive, @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DWarmPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DWarmPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root rather than parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.d_warm_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DWarmPromptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The ids use underscores while the fields are camel-cased, so renaming the id in the layout
      // breaks this constant rather than the field.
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

      // The cast comes only after both buttons are found, so a missing button is reported even
      // when the root type is also wrong.
      LinearLayout contentContainer = (LinearLayout) rootView;

      return new DWarmPromptBinding((LinearLayout) rootView, btnNegative, btnPositive,
          contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
