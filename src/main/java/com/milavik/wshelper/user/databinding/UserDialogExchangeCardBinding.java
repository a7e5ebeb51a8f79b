/*
 * Binds the exchange-card dialog layout to six typed child views under a ConstraintLayout root: an
 * icon, an exchange button, a score value, tips and title texts, and a background view. The
 * inflate methods produce the view tree and pass it to bind. bind checks each child in turn and
 * builds the binding only when all six are present; the first missing one raises an exception
 * naming its id.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.milavik.wshelper.user.R;

public final class UserDialogExchangeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final WsAppButton actvExchangeBtn;

  @NonNull
  public final AppCompatTextView actvScoreValue;

  @NonNull
  public final AppCompatTextView actvTips;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final View vBg;

  private UserDialogExchangeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull WsAppButton actvExchangeBtn,
      @NonNull AppCompatTextView actvScoreValue, @NonNull AppCompatTextView actvTips,
      @NonNull AppCompatTextView actvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.actvExchangeBtn = actvExchangeBtn;
    this.actvScoreValue = actvScoreValue;
    this.actvTips = actvTips;
    this.actvTitle = actvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogExchangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogExchangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding happens below, so a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_dialog_exchange_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogExchangeCardBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Order matters for the error: aciv_icon is checked first and v_bg last. If actv_tips and v_bg
    // are both missing, the message names actv_tips because the block stops at the first miss.
    missingId: {
      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_exchange_btn;
      // actvExchangeBtn is typed as WsAppButton, so the view under this id must be of that class
      // or the assignment throws a ClassCastException.
      WsAppButton actvExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvExchangeBtn == null) {
        break missingId;
      }

      id = R.id.actv_score_value;
      AppCompatTextView actvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (actvScoreValue == null) {
        break missingId;
      }

      id = R.id.actv_tips;
      AppCompatTextView actvTips = ViewBindings.findChildViewById(rootView, id);
      if (actvTips == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // vBg only needs to exist; as a plain View it matches any view class.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; other roots throw a ClassCastException.
      return new UserDialogExchangeCardBinding((ConstraintLayout) rootView, acivIcon,
          actvExchangeBtn, actvScoreValue, actvTips, actvTitle, vBg);
    }
    // getResourceName turns the failing id into a readable name such as package:id/actv_tips for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
