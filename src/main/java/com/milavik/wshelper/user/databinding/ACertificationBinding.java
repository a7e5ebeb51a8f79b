/*
 * View binding for the certification layout. The layout holds name and ID card input fields, a
 * delete icon for each, a submit button and the toolbar. inflate produces the tree and passes it
 * to bind, which fetches the six children by id and wraps them with the LinearLayout root returned
 * by getRoot.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class ACertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnIdcardDel;

  @NonNull
  public final ImageView btnNameDel;

  @NonNull
  public final EditText idcard;

  @NonNull
  public final EditText name;

  @NonNull
  public final WsAppButton submit;

  @NonNull
  public final WsTopToolBar toolbar;

  private ACertificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnIdcardDel,
      @NonNull ImageView btnNameDel, @NonNull EditText idcard, @NonNull EditText name,
      @NonNull WsAppButton submit, @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.btnIdcardDel = btnIdcardDel;
    this.btnNameDel = btnNameDel;
    this.idcard = idcard;
    this.name = name;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ACertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ACertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view joins it in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACertificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from btn_idcard_del to toolbar, and the first one that returns
    // null breaks out with id still set to that child. For example, a layout lacking both name and
    // submit reports only R.id.name, since name is checked first.
    missingId: {
      id = R.id.btn_idcard_del;
      ImageView btnIdcardDel = ViewBindings.findChildViewById(rootView, id);
      if (btnIdcardDel == null) {
        break missingId;
      }

      id = R.id.btn_name_del;
      ImageView btnNameDel = ViewBindings.findChildViewById(rootView, id);
      if (btnNameDel == null) {
        break missingId;
      }

      id = R.id.idcard;
      EditText idcard = ViewBindings.findChildViewById(rootView, id);
      if (idcard == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      WsAppButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every child was found; rootView must itself be a LinearLayout or the cast fails.
      return new ACertificationBinding((LinearLayout) rootView, btnIdcardDel, btnNameDel, idcard,
          name, submit, toolbar);
    }
    // The failure path turns the numeric id into its resource name so the message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
