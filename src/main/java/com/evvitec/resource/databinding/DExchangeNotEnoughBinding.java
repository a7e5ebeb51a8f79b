/*
 * Binds the d_exchange_not_enough layout to public typed fields: a FrameLayout root with a
 * container, three dialog images, a button and a message text. inflate builds the hierarchy from
 * the resource and passes it to bind, and bind also accepts a root inflated by the caller. Each
 * child is found by id in a set order. The first one missing stops binding with a
 * NullPointerException naming it.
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
public final class DExchangeNotEnoughBinding implements ViewBinding {
  /**
   * Kept private and returned as a FrameLayout by getRoot; the cast in bind is what makes that
   * type hold.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView dialogCloseIV;

  @NonNull
  public final ImageView dialogTitleImg;

  @NonNull
  public final ImageView dialogTopIcon;

  @NonNull
  public final WsAppButton intentBtn;

  @NonNull
  public final TextView messageTv;

  /**
   * Only bind constructs instances, so every public field is a view that existed under the root at
   * binding time.
   */
  private DExchangeNotEnoughBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView dialogCloseIV,
      @NonNull ImageView dialogTitleImg, @NonNull ImageView dialogTopIcon,
      @NonNull WsAppButton intentBtn, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.container = container;
    this.dialogCloseIV = dialogCloseIV;
    this.dialogTitleImg = dialogTitleImg;
    this.dialogTopIcon = dialogTopIcon;
    this.intentBtn = intentBtn;
    this.messageTv = messageTv;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DExchangeNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DExchangeNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The explicit addView applies
    // attachToParent, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.d_exchange_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DExchangeNotEnoughBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id still set. The order is container,
    // dialogCloseIV, dialogTitleImg, dialogTopIcon, intentBtn, messageTv, so if both dialogTopIcon
    // and messageTv are absent, only dialogTopIcon is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dialogCloseIV;
      ImageView dialogCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIV == null) {
        break missingId;
      }

      id = R.id.dialogTitleImg;
      ImageView dialogTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleImg == null) {
        break missingId;
      }

      id = R.id.dialogTopIcon;
      ImageView dialogTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopIcon == null) {
        break missingId;
      }

      id = R.id.intentBtn;
      WsAppButton intentBtn = ViewBindings.findChildViewById(rootView, id);
      if (intentBtn == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      return new DExchangeNotEnoughBinding((FrameLayout) rootView, container, dialogCloseIV,
          dialogTitleImg, dialogTopIcon, intentBtn, messageTv);
    }
    // Reached only by a break. getResourceName maps id back to its name, such as one ending in
    // :id/intentBtn when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
