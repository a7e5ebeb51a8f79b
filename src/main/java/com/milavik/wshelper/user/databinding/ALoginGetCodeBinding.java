/*
 * Gives the screen typed handles to the views of a_login_get_code: the phone EditText, the
 * get-code button, the agreement checkbox and its two agreement texts, the tip text, the title
 * bar, and the deleteIv, qqIV, regPubImage and wxIV images. inflate() creates the view tree and
 * passes its root to bind(). bind() resolves each view by id, in alphabetical order of the field
 * names, and hands them to the private constructor together with the LinearLayout root.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

/**
 * Holds typed references to the views of a_login_get_code, the send-code sign-in screen
 * (LoginSendCodeActivity). bind() throws when any view is missing, so every field is non-null.
 */
public final class ALoginGetCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView getCodeBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ImageView qqIV;

  @NonNull
  public final ImageView regPubImage;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final WsTopToolBar titleBar;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final ImageView wxIV;

  @NonNull
  public final TextView ysAgreement;

  /**
   * Only bind() calls this. Several parameters share a type (four TextViews and four ImageViews),
   * so argument order, not the compiler, keeps each field on its own view.
   */
  private ALoginGetCodeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreeCheckBox, @NonNull ImageView deleteIv, @NonNull TextView getCodeBtn, @NonNull EditText phoneEt, @NonNull ImageView qqIV, @NonNull ImageView regPubImage, @NonNull TextView tipView, @NonNull WsTopToolBar titleBar, @NonNull TextView userAgreement, @NonNull ImageView wxIV, @NonNull TextView ysAgreement) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.deleteIv = deleteIv;
    this.getCodeBtn = getCodeBtn;
    this.phoneEt = phoneEt;
    this.qqIV = qqIV;
    this.regPubImage = regPubImage;
    this.tipView = tipView;
    this.titleBar = titleBar;
    this.userAgreement = userAgreement;
    this.wxIV = wxIV;
    this.ysAgreement = ysAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ALoginGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ALoginGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The separate addView attaches the
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_login_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ALoginGetCodeBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      // Checks start with agreeCheckBox and end with ysAgreement. If phoneEt and wxIV were both
      // absent, only phoneEt would be reported, because the break skips every later lookup.
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      TextView getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.qqIV;
      ImageView qqIV = ViewBindings.findChildViewById(rootView, id);
      if (qqIV == null) {
        break missingId;
      }

      id = R.id.regPubImage;
      ImageView regPubImage = ViewBindings.findChildViewById(rootView, id);
      if (regPubImage == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      WsTopToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.wxIV;
      ImageView wxIV = ViewBindings.findChildViewById(rootView, id);
      if (wxIV == null) {
        break missingId;
      }

      id = R.id.ysAgreement;
      TextView ysAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ysAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Otherwise bind() throws
      // ClassCastException instead of the missing-view exception.
      return new ALoginGetCodeBinding((LinearLayout) rootView, agreeCheckBox, deleteIv, getCodeBtn, phoneEt, qqIV, regPubImage, tipView, titleBar, userAgreement, wxIV, ysAgreement);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
