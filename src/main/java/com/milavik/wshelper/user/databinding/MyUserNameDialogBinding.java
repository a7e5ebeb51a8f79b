/*
 * Binds the views of the my_user_name_dialog layout. inflate builds the view tree, and bind finds
 * each required child by id and passes it to the private constructor, which keeps it in a final
 * field. A binding is created only when every child is found; otherwise bind throws and names the
 * first missing id. The root RelativeLayout is held twice: as rootView for getRoot and as closeRL.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavik.wshelper.user.R;

public final class MyUserNameDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIV;

  @NonNull
  public final RelativeLayout closeRL;

  @NonNull
  public final ImageView confirmBtn;

  @NonNull
  public final EditText userNameET;

  private MyUserNameDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearIV,
      @NonNull RelativeLayout closeRL, @NonNull ImageView confirmBtn,
      @NonNull EditText userNameET) {
    this.rootView = rootView;
    this.clearIV = clearIV;
    this.closeRL = closeRL;
    this.confirmBtn = confirmBtn;
    this.userNameET = userNameET;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.my_user_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserNameDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clearIV;
      ImageView clearIV = ViewBindings.findChildViewById(rootView, id);
      if (clearIV == null) {
        break missingId;
      }

      // The close area is the root itself, so it is cast rather than looked up, and a root of
      // another type throws ClassCastException here.
      RelativeLayout closeRL = (RelativeLayout) rootView;

      id = R.id.confirmBtn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.userNameET;
      EditText userNameET = ViewBindings.findChildViewById(rootView, id);
      if (userNameET == null) {
        break missingId;
      }

      return new MyUserNameDialogBinding((RelativeLayout) rootView, clearIV, closeRL, confirmBtn,
          userNameET);
    }
    // id still holds the failed lookup: if confirmBtn is absent, the block is left at the second
    // check and the message names R.id.confirmBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
