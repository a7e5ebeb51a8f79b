/*
 * Exposes the image, button and two text views of the guide_exchange_topic_res layout as typed
 * fields. Instances are built only by bind, which both inflate methods call after inflating, so
 * the four children are looked up once and then reused. A lookup that finds nothing stops bind
 * immediately with an exception that names the id.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;

public final class GuideExchangeTopicResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final WsAppButton knowButton;

  @NonNull
  public final TextView notifyTxt;

  @NonNull
  public final TextView notifyTxtTwo;

  private GuideExchangeTopicResBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImg, @NonNull WsAppButton knowButton, @NonNull TextView notifyTxt,
      @NonNull TextView notifyTxtTwo) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.knowButton = knowButton;
    this.notifyTxt = notifyTxt;
    this.notifyTxtTwo = notifyTxtTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideExchangeTopicResBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideExchangeTopicResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The explicit addView that follows requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_exchange_topic_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideExchangeTopicResBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bottomImg;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      // The lookup result is cast to WsAppButton through the generic return type, so a plain view
      // with this id would fail here with a ClassCastException.
      id = R.id.knowButton;
      WsAppButton knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.notifyTxt;
      TextView notifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (notifyTxt == null) {
        break missingId;
      }

      id = R.id.notifyTxtTwo;
      TextView notifyTxtTwo = ViewBindings.findChildViewById(rootView, id);
      if (notifyTxtTwo == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must also be a
      // ConstraintLayout for the cast to pass.
      return new GuideExchangeTopicResBinding((ConstraintLayout) rootView, bottomImg, knowButton,
          notifyTxt, notifyTxtTwo);
    }
    // id is whatever was assigned just before the break. For example, a layout lacking
    // notifyTxtTwo gives a message naming notifyTxtTwo after the first three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
