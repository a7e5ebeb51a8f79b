/*
 * Inflates or wraps the logistics dialog layout and exposes its title, message, two buttons,
 * spacer and loading container as typed fields. Both inflate overloads end in bind, which looks up
 * each child by ID in a fixed order and throws on the first one absent, so a binding object exists
 * only once every field is resolved. The fields are final and set once in the private constructor,
 * so callers read them directly after inflate or bind returns.
 */
package com.evvitec.wshelper.router.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.wshelper.router.R;

public final class DLogisticsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton btnNegative;

  @NonNull
  public final WsAppButton btnPositive;

  @NonNull
  public final Space divider;

  /**
   * Holds the same object as the root view, not a child: bind casts rootView into it, so any
   * change made through it applies to the whole layout.
   */
  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DLogisticsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsAppButton btnNegative, @NonNull WsAppButton btnPositive, @NonNull Space divider,
      @NonNull ConstraintLayout layoutLoading, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.divider = divider;
    this.layoutLoading = layoutLoading;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DLogisticsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DLogisticsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it; attaching
    // is done separately with addView so both paths share the same bind call.
    View root = inflater.inflate(R.layout.d_logistics_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DLogisticsDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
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

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This step does no lookup, so it can never trigger the missing-ID exception.
      ConstraintLayout layoutLoading = (ConstraintLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DLogisticsDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          divider, layoutLoading, tvMessage, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so if btn_positive is absent the
    // message names btn_positive even though btn_negative was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
