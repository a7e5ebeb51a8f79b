/*
 * Wraps the d_prompt_fill_express layout: a root ConstraintLayout with a title, a message
 * TextView, a Space and two WsAppButton buttons. The inflate overloads build the tree and pass it
 * to bind. bind finds five children by id and reuses the root as layoutLoading before calling the
 * private constructor. A missing child stops bind with a NullPointerException naming that child's
 * resource, so no partly filled binding is ever returned.
 */
package com.milavik.wshelper.user.databinding;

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
import com.milavik.wshelper.user.R;

public final class DPromptFillExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsAppButton btnNegative;

  @NonNull
  public final WsAppButton btnPositive;

  @NonNull
  public final Space divider;

  /**
   * Same object as the root view. Showing or hiding it affects the title, the message and both
   * buttons together.
   */
  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvMessage;

  private DPromptFillExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsAppButton btnNegative, @NonNull WsAppButton btnPositive, @NonNull Space divider,
      @NonNull ConstraintLayout layoutLoading, @NonNull TextView titleTv,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.divider = divider;
    this.layoutLoading = layoutLoading;
    this.titleTv = titleTv;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPromptFillExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPromptFillExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for LayoutParams but attaches only when attachToParent is true. In
    // that case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.d_prompt_fill_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPromptFillExpressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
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

      // Not a lookup, so id keeps R.id.divider. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the two buttons and the divider have been found.
      ConstraintLayout layoutLoading = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DPromptFillExpressBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          divider, layoutLoading, titleTv, tvMessage);
    }
    // id is the last value assigned before the failed lookup. If only tvMessage is missing, this
    // resolves R.id.tvMessage to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
