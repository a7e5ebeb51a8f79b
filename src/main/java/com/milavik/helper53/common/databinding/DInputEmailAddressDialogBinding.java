/*
 * Gives typed access to the five views of d_input_email_address_dialog: the address EditText, the
 * delInputBtn image, the hint text, and the negative and positive buttons. inflate() creates the
 * tree from the layout and hands its root to bind(), which finds each view by id and only then
 * builds the binding. Code that already has an inflated tree can call bind() directly. All fields
 * are final and set once in the constructor.
 */
package com.milavik.helper53.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.helper53.common.R;

/**
 * Handles for d_input_email_address_dialog: the address field, its clear button, the hint and two buttons.
 */
public final class DInputEmailAddressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final ImageView delInputBtn;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  private DInputEmailAddressDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEt, @NonNull ImageView delInputBtn, @NonNull TextView hintTv, @NonNull TextView btnNegative, @NonNull TextView btnPositive) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.delInputBtn = delInputBtn;
    this.hintTv = hintTv;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DInputEmailAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DInputEmailAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate() so the tree is first built against parent's layout params
    // and then added with addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.d_input_email_address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DInputEmailAddressDialogBinding bind(@NonNull View rootView) {
    // Lookups run in field order, from emailEt to btnPositive. The first one that returns null
    // breaks out with id still set to it, and its resource name goes into the
    // NullPointerException.
    int id;
    missingId: {
      id = R.id.emailEt;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.delInputBtn;
      ImageView delInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (delInputBtn == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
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

      // The root cast requires the layout's top view to be a LinearLayout, and a tree with another
      // root type fails here with ClassCastException.
      return new DInputEmailAddressDialogBinding((LinearLayout) rootView, emailEt, delInputBtn, hintTv, btnNegative, btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
