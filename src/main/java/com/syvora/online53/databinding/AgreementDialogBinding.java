/*
 * Binds the agreement_dialog layout's eight required children, a title, policy text, scroll view,
 * three plain views and two buttons, to public fields. inflate turns the layout into views and
 * passes the root to bind; bind searches for each child by id in a fixed order and, only when all
 * are present, calls the private constructor with the root and every child. If any lookup returns
 * null, bind throws with that view's resource name, so no binding exists with an empty field.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;

public final class AgreementDialogBinding implements ViewBinding {
  /**
   * Not public; other code gets the dialog's top view through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvPolicy;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final ScrollView svView;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vSpaceBottom;

  @NonNull
  public final View vSpaceTop;

  @NonNull
  public final WsAppButton wbAgreeBtn;

  @NonNull
  public final WsShapeButton wbDisagreeBtn;

  private AgreementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvPolicy, @NonNull AppCompatTextView actvTitle,
      @NonNull ScrollView svView, @NonNull View vBackground, @NonNull View vSpaceBottom,
      @NonNull View vSpaceTop, @NonNull WsAppButton wbAgreeBtn,
      @NonNull WsShapeButton wbDisagreeBtn) {
    this.rootView = rootView;
    this.actvPolicy = actvPolicy;
    this.actvTitle = actvTitle;
    this.svView = svView;
    this.vBackground = vBackground;
    this.vSpaceBottom = vSpaceBottom;
    this.vSpaceTop = vSpaceTop;
    this.wbAgreeBtn = wbAgreeBtn;
    this.wbDisagreeBtn = wbDisagreeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the dialog layout itself; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the id of the view that failed. If actv_title
      // is missing, for instance, actv_policy was already found, and sv_view and every later view
      // are never looked up.
      id = R.id.actv_policy;
      AppCompatTextView actvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actvPolicy == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.sv_view;
      ScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) {
        break missingId;
      }

      id = R.id.v_background;
      // vBackground and the two spaces are typed as plain View, so only View methods are reachable
      // on them without a cast.
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_space_bottom;
      View vSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceBottom == null) {
        break missingId;
      }

      id = R.id.v_space_top;
      View vSpaceTop = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceTop == null) {
        break missingId;
      }

      id = R.id.wb_agree_btn;
      WsAppButton wbAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wbAgreeBtn == null) {
        break missingId;
      }

      id = R.id.wb_disagree_btn;
      WsShapeButton wbDisagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (wbDisagreeBtn == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new AgreementDialogBinding((ConstraintLayout) rootView, actvPolicy, actvTitle, svView,
          vBackground, vSpaceBottom, vSpaceTop, wbAgreeBtn, wbDisagreeBtn);
    }
    // Only reached after a break; the resource name of the stored id is put into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
