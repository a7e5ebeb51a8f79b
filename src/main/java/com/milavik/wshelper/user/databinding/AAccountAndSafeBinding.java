/*
 * View binding for the account and safety layout. inflate builds the view tree, and bind looks up
 * the four required child views and returns a holder that exposes them as final fields, with the
 * LinearLayout root available from getRoot. If any child is missing, binding stops with a
 * NullPointerException that names its resource.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class AAccountAndSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout changePhoneLy;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final TextView unRegisterTv;

  private AAccountAndSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout changePhoneLy, @NonNull TextView phoneTv,
      @NonNull WsTopToolBar toolbar, @NonNull TextView unRegisterTv) {
    this.rootView = rootView;
    this.changePhoneLy = changePhoneLy;
    this.phoneTv = phoneTv;
    this.toolbar = toolbar;
    this.unRegisterTv = unRegisterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAccountAndSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a_account_and_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AAccountAndSafeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this block leaves id set
    // to the first missing view in the order written. For example, if phoneTv is absent,
    // changePhoneLy is found, id becomes R.id.phoneTv, and the exception names phoneTv.
    missingId: {
      id = R.id.changePhoneLy;
      RelativeLayout changePhoneLy = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneLy == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unRegisterTv;
      TextView unRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (unRegisterTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new AAccountAndSafeBinding((LinearLayout) rootView, changePhoneLy, phoneTv, toolbar,
          unRegisterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
