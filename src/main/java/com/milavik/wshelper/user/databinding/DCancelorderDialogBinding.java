/*
 * Binds d_cancelorder_dialog, a ConstraintLayout with a negative and a positive button, a Space
 * divider, a title text and a RecyclerView, to typed fields. inflate produces the tree and hands
 * it to bind. bind finds the five children by id and throws naming the first one absent.
 * layoutLoading is not a child: bind assigns the root itself, so layoutLoading and getRoot refer
 * to one view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;
import com.milavik.wshelper.user.R;

public final class DCancelorderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsShapeButton btnNegative;

  @NonNull
  public final WsAppButton btnPositive;

  /**
   * An android.widget.Space, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final ConstraintLayout layoutLoading;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView typeRv;

  private DCancelorderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsShapeButton btnNegative, @NonNull WsAppButton btnPositive, @NonNull Space divider,
      @NonNull ConstraintLayout layoutLoading, @NonNull TextView titleTv,
      @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.divider = divider;
    this.layoutLoading = layoutLoading;
    this.titleTv = titleTv;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DCancelorderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DCancelorderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is this layout's ConstraintLayout. The
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.d_cancelorder_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DCancelorderDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The resource ids are btn_negative and btn_positive, so a failure message shows those
      // resource names, not the camel-case field names.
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

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup: layoutLoading is the root. This cast runs after three successful lookups, so a
      // missing btn_negative is reported before a wrong root type would be.
      ConstraintLayout layoutLoading = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeRv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new DCancelorderDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          divider, layoutLoading, titleTv, typeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
