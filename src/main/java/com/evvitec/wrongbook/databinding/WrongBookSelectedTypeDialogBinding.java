/*
 * Gives typed handles to the wrong_book_selected_type_dialog layout: a cancel label, the closeRL
 * container, and two RelativeLayout children, foo1 and foo2. inflate builds the tree and hands it
 * to bind, which checks the looked-up children and then calls the private constructor. closeRL is
 * the root view itself, so getRoot and closeRL return the same object.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class WrongBookSelectedTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final RelativeLayout closeRL;

  @NonNull
  public final RelativeLayout foo1;

  @NonNull
  public final RelativeLayout foo2;

  private WrongBookSelectedTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTV, @NonNull RelativeLayout closeRL, @NonNull RelativeLayout foo1,
      @NonNull RelativeLayout foo2) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.closeRL = closeRL;
    this.foo1 = foo1;
    this.foo2 = foo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookSelectedTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookSelectedTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wrong_book_selected_type_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; inflation above used it only for
      // layout parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookSelectedTypeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cancelTV is checked first, so if it is missing, that id is reported even when foo1 or foo2
      // are also absent.
      id = R.id.cancelTV;
      TextView cancelTV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      // closeRL is taken from the root instead of being searched for, so it can never lead to the
      // missing-view path. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout closeRL = (RelativeLayout) rootView;

      id = R.id.foo1;
      RelativeLayout foo1 = ViewBindings.findChildViewById(rootView, id);
      if (foo1 == null) {
        break missingId;
      }

      id = R.id.foo2;
      RelativeLayout foo2 = ViewBindings.findChildViewById(rootView, id);
      if (foo2 == null) {
        break missingId;
      }

      return new WrongBookSelectedTypeDialogBinding((RelativeLayout) rootView, cancelTV, closeRL,
          foo1, foo2);
    }
    // If foo1 is missing, for example, id holds R.id.foo1 here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
