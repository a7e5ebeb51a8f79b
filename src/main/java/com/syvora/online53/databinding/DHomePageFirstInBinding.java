/*
 * Gives typed access to the d_home_page_first_in layout: its ConstraintLayout root plus an
 * ImageView, a WsAppButton and a TextView found by id. inflate builds the tree and hands the root
 * to bind, which either returns a fully filled binding or throws naming the first child it could
 * not find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;

public final class DHomePageFirstInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final WsAppButton knowButton;

  @NonNull
  public final TextView notifyTxtTwo;

  private DHomePageFirstInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImg, @NonNull WsAppButton knowButton,
      @NonNull TextView notifyTxtTwo) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.knowButton = knowButton;
    this.notifyTxtTwo = notifyTxtTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DHomePageFirstInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DHomePageFirstInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_home_page_first_in, parent, false);
    // Attaching happens here, not during inflation, so a true flag with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DHomePageFirstInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomImg;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.knowButton;
      WsAppButton knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.notifyTxtTwo;
      TextView notifyTxtTwo = ViewBindings.findChildViewById(rootView, id);
      if (notifyTxtTwo == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new DHomePageFirstInBinding((ConstraintLayout) rootView, bottomImg, knowButton,
          notifyTxtTwo);
    }
    // Only a break reaches here. If bottomImg and knowButton resolve but notifyTxtTwo does not, id
    // is R.id.notifyTxtTwo and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
