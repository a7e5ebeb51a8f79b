/*
 * View binding for d_common_phone_number_dialog. inflate inflates the layout and passes its root
 * to bind. bind finds eight child views by id: the title, the message layout and text, the phone
 * line, the phone text, the divider and two buttons. It keeps them with the root in final fields.
 * Lookups run in field order and the first missing id ends the search, throwing a
 * NullPointerException with that id's resource name.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.helper53.common.R;

/**
 * Handles for d_common_phone_number_dialog: title, message, the phone number row and two buttons.
 */
public final class DCommonPhoneNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  private DCommonPhoneNumberDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull LinearLayout messageLayout, @NonNull TextView messageTv, @NonNull View phoneLine, @NonNull TextView phoneTv, @NonNull View divider, @NonNull TextView btnNegative, @NonNull TextView btnPositive) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.messageLayout = messageLayout;
    this.messageTv = messageTv;
    this.phoneLine = phoneLine;
    this.phoneTv = phoneTv;
    this.divider = divider;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DCommonPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DCommonPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root for bind; when attachment is asked
    // for, addView does it next.
    View root = inflater.inflate(R.layout.d_common_phone_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DCommonPhoneNumberDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id,
    // and only a full set of views reaches the return.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.phoneLine;
      // phoneLine and divider are typed as plain View, so callers get no widget-specific methods
      // on them.
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a layout whose top element is a
      // LinearLayout; any other root throws ClassCastException.
      return new DCommonPhoneNumberDialogBinding((LinearLayout) rootView, titleTv, messageLayout, messageTv, phoneLine, phoneTv, divider, btnNegative, btnPositive);
    }
    // getResourceName gives the package:type/entry form, so the message names the first view the
    // block failed to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
