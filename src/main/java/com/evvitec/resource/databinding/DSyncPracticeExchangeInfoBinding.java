/*
 * Holds typed references to the six child views of the d_sync_practice_exchange_info layout, with
 * a FrameLayout root. inflate builds the tree and passes it to bind, which finds each child by id
 * in turn. bind either returns a fully filled binding or throws for the first missing id. Unlike
 * bindings that cast the root first, this one checks the root's type only after every child has
 * been found.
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

public final class DSyncPracticeExchangeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id btn_positive; the field carries the camel-case form of that name.
   */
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

  private DSyncPracticeExchangeInfoBinding(@NonNull FrameLayout rootView,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DSyncPracticeExchangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent gives the root proper layout params without attaching it. Attachment
   * happens below, and only when attachToParent is true, so a null parent with true fails at
   * addView.
   */
  @NonNull
  public static DSyncPracticeExchangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_sync_practice_exchange_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSyncPracticeExchangeInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; after a break it identifies the missing view.
    int id;
    missingId: {
      // The first lookup. Checks run in the order written here, which decides which missing view
      // gets reported when more than one is absent.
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

      // The root is cast only here, after all lookups succeed. A root that is not a FrameLayout
      // therefore surfaces as ClassCastException only when every child exists; otherwise the
      // missing-view error comes first.
      return new DSyncPracticeExchangeInfoBinding((FrameLayout) rootView, btnPositive, closeIV,
          contentContainer, contentTv, titleImg, topIcon);
    }
    // Converts the id of the failed lookup into its full resource name, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
