/*
 * Holds typed references to the seven child views of the d_finished_task_notify_info layout under
 * a FrameLayout root. inflate creates the view and passes it to bind, which looks up each child by
 * id and either builds the binding or throws, naming the first missing id. The FrameLayout root is
 * not a public field and is reached only through getRoot.
 */
package com.evvitec.wshelper.router.databinding;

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
import com.evvitec.wshelper.router.R;

public final class DFinishedTaskNotifyInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the id btn_positive, and typed as a WsAppButton rather than a plain Button.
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
  public final TextView deadlineTimeTv;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final ImageView topIcon;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DFinishedTaskNotifyInfoBinding(@NonNull FrameLayout rootView,
      @NonNull WsAppButton btnPositive, @NonNull ImageView closeIV,
      @NonNull LinearLayout contentContainer, @NonNull TextView contentTv,
      @NonNull TextView deadlineTimeTv, @NonNull ImageView titleImg, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.closeIV = closeIV;
    this.contentContainer = contentContainer;
    this.contentTv = contentTv;
    this.deadlineTimeTv = deadlineTimeTv;
    this.titleImg = titleImg;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DFinishedTaskNotifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that need a parent's LayoutParams are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DFinishedTaskNotifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so that bind gets the layout root. The parent, if given, supplies
    // LayoutParams, and attachToParent set to true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.d_finished_task_notify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DFinishedTaskNotifyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the view it was seeking, so the message
    // below names that view.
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

      id = R.id.deadlineTimeTv;
      TextView deadlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTimeTv == null) {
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

      // The FrameLayout cast comes only after all seven lookups, so a root of another type throws
      // ClassCastException here, not earlier.
      return new DFinishedTaskNotifyInfoBinding((FrameLayout) rootView, btnPositive, closeIV,
          contentContainer, contentTv, deadlineTimeTv, titleImg, topIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
