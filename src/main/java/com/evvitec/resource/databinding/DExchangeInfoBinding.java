/*
 * Gives typed access to the six child views of the d_exchange_info layout under a FrameLayout
 * root: a positive button, a close image, a content container with its text, and two images.
 * Callers get an instance through inflate, which builds the layout and calls bind, or through bind
 * on an existing root. bind looks each child up by id in a fixed order and constructs the binding
 * only when all six are found.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;

/**
 * @noinspection ALL
 */
public final class DExchangeInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the cast in bind is what enforces this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WsAppButton btnPositive;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ImageView topIcon;

  /**
   * Private; reachable only from bind once all six lookups have returned non-null views.
   */
  private DExchangeInfoBinding(@NonNull FrameLayout rootView,
      @NonNull WsAppButton btnPositive, @NonNull ImageView closeIV,
      @NonNull LinearLayout contentContainer, @NonNull TextView contentTv,
      @NonNull ImageView titleImg, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.closeIV = closeIV;
    this.contentContainer = contentContainer;
    this.contentTv = contentTv;
    this.titleImg = titleImg;
    this.topIcon = topIcon;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DExchangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DExchangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching, when requested, happens through addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.d_exchange_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DExchangeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and leaves id at the lookup that failed. For example, with
    // btn_positive present but closeIV absent, id equals R.id.closeIV when the block ends.
    missingId: {
      id = R.id.btn_positive;
      WsAppButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after the lookups, so a wrong root type only shows up once
      // every child has been found.
      return new DExchangeInfoBinding((FrameLayout) rootView, btnPositive, closeIV, contentContainer,
          contentTv, titleImg, topIcon);
    }
    // Converts the numeric id into its package:id/entry name for the message, for example one
    // ending in :id/closeIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
