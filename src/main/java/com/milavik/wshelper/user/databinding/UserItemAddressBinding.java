/*
 * Holds typed references to the ten child views of the user_item_address layout plus its
 * ConstraintLayout root. inflate builds the view and hands it to bind, which looks up each id in a
 * fixed order and constructs the instance only when all ten are found. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.milavik.wshelper.user.R;

public final class UserItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvAddress;

  @NonNull
  public final AppCompatTextView actvUserInfo;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references and draws nothing.
   */
  @NonNull
  public final Barrier bStartBarrier;

  /**
   * CheckedTextView keeps its own checked state; the binding neither reads nor sets it.
   */
  @NonNull
  public final CheckedTextView checkStateBtn;

  @NonNull
  public final WsShapeTextView delBtn;

  @NonNull
  public final ImageView modifyImg;

  @NonNull
  public final LinearLayout operateLy;

  /**
   * Space draws nothing; it only reserves room for other views to be laid out against.
   */
  @NonNull
  public final Space sStartMarginHolder;

  @NonNull
  public final WsShapeTextView setBtn;

  @NonNull
  public final WsShapeTextView wstvDefaultTag;

  /**
   * Private, so only bind, after confirming that every view exists, can create an instance.
   */
  private UserItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvAddress, @NonNull AppCompatTextView actvUserInfo,
      @NonNull Barrier bStartBarrier, @NonNull CheckedTextView checkStateBtn,
      @NonNull WsShapeTextView delBtn, @NonNull ImageView modifyImg,
      @NonNull LinearLayout operateLy, @NonNull Space sStartMarginHolder,
      @NonNull WsShapeTextView setBtn, @NonNull WsShapeTextView wstvDefaultTag) {
    this.rootView = rootView;
    this.actvAddress = actvAddress;
    this.actvUserInfo = actvUserInfo;
    this.bStartBarrier = bStartBarrier;
    this.checkStateBtn = checkStateBtn;
    this.delBtn = delBtn;
    this.modifyImg = modifyImg;
    this.operateLy = operateLy;
    this.sStartMarginHolder = sStartMarginHolder;
    this.setBtn = setBtn;
    this.wstvDefaultTag = wstvDefaultTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToRoot stays false so the returned view is
    // the layout's own root.
    View root = inflater.inflate(R.layout.user_item_address, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out of this block with id still set, which skips the return and
    // reaches the throw below.
    missingId: {
      id = R.id.actv_address;
      AppCompatTextView actvAddress = ViewBindings.findChildViewById(rootView, id);
      if (actvAddress == null) {
        break missingId;
      }

      id = R.id.actv_user_info;
      AppCompatTextView actvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (actvUserInfo == null) {
        break missingId;
      }

      id = R.id.b_start_barrier;
      Barrier bStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bStartBarrier == null) {
        break missingId;
      }

      id = R.id.checkStateBtn;
      CheckedTextView checkStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkStateBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      WsShapeTextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.modifyImg;
      ImageView modifyImg = ViewBindings.findChildViewById(rootView, id);
      if (modifyImg == null) {
        break missingId;
      }

      id = R.id.operateLy;
      LinearLayout operateLy = ViewBindings.findChildViewById(rootView, id);
      if (operateLy == null) {
        break missingId;
      }

      id = R.id.s_start_margin_holder;
      Space sStartMarginHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStartMarginHolder == null) {
        break missingId;
      }

      id = R.id.setBtn;
      WsShapeTextView setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.wstv_default_tag;
      WsShapeTextView wstvDefaultTag = ViewBindings.findChildViewById(rootView, id);
      if (wstvDefaultTag == null) {
        break missingId;
      }

      // The cast is checked only after all ten lookups succeed; a root of any other type throws
      // ClassCastException.
      return new UserItemAddressBinding((ConstraintLayout) rootView, actvAddress, actvUserInfo,
          bStartBarrier, checkStateBtn, delBtn, modifyImg, operateLy, sStartMarginHolder, setBtn,
          wstvDefaultTag);
    }
    // Only the first missing id in lookup order is named; for example, if both delBtn and setBtn
    // are absent, the message names delBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
