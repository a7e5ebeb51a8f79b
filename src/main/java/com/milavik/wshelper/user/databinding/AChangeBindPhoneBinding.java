/*
 * View binding for the change bound phone layout. It holds the current phone label, the new phone
 * and code fields, the get code and next buttons, a clear icon, the phone row container, a
 * reminder label and the toolbar. bind resolves all nine children by id and builds the holder
 * around the LinearLayout root, and both inflate methods inflate the layout and hand the result to
 * bind. If a child is missing, binding fails with a NullPointerException that names it.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class AChangeBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView currentPhoneTv;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final EditText newPhoneEt;

  @NonNull
  public final WsAppButton nextBtn;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final WsTopToolBar toolbar;

  private AChangeBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIv,
      @NonNull EditText codeEt, @NonNull TextView currentPhoneTv, @NonNull TextView getCodeBtn,
      @NonNull EditText newPhoneEt, @NonNull WsAppButton nextBtn,
      @NonNull RelativeLayout phoneLayout, @NonNull TextView remindTv,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.codeEt = codeEt;
    this.currentPhoneTv = currentPhoneTv;
    this.getCodeBtn = getCodeBtn;
    this.newPhoneEt = newPhoneEt;
    this.nextBtn = nextBtn;
    this.phoneLayout = phoneLayout;
    this.remindTv = remindTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards adds the new root at the end of parent's
    // children; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a_change_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AChangeBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in a fixed order, and the first null breaks out with id naming that
    // child. For example, with codeEt absent, clear_iv is found first, id becomes R.id.codeEt, and
    // the remaining seven are never searched.
    missingId: {
      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.currentPhoneTv;
      TextView currentPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneTv == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.newPhoneEt;
      EditText newPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneEt == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      WsAppButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.remindTv;
      TextView remindTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the root must be a LinearLayout for the cast.
      return new AChangeBindPhoneBinding((LinearLayout) rootView, clearIv, codeEt, currentPhoneTv,
          getCodeBtn, newPhoneEt, nextBtn, phoneLayout, remindTv, toolbar);
    }
    // getResourceName gives the id's full resource name for the message; this runs only after a
    // break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
