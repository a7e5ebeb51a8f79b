/*
 * Holds typed references to the delete image, input field, reminder text and toolbar of the
 * a_set_school layout, on a LinearLayout root. Both inflate overloads inflate the layout and call
 * bind. bind resolves the four child ids in order and builds the binding if all of them exist;
 * otherwise it throws, naming the first absent id.
 */
package com.milavik.wshelper.user.databinding;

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

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class ASetSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView remindTv;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Private so that bind, which has already checked every view for null, is the only way to create
   * an instance.
   */
  private ASetSchoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull EditText inputEt, @NonNull TextView remindTv, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.delete = delete;
    this.inputEt = inputEt;
    this.remindTv = remindTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASetSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASetSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so bind receives the layout root rather
    // than the parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.a_set_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASetSchoolBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.inputEt;
      // The result is cast to EditText, so a view with id inputEt but another class throws
      // ClassCastException rather than taking the missing-view path.
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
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

      return new ASetSchoolBinding((LinearLayout) rootView, delete, inputEt, remindTv, toolbar);
    }
    // Reached only after a break, with id set to the first lookup that returned null;
    // getResourceName renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
