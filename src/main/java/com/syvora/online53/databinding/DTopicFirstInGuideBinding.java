/*
 * Binds the d_topic_first_in_guide layout, whose root is a ConstraintLayout holding an image, a
 * WsAppButton and two text views. inflate produces the tree and passes its root to bind. bind
 * resolves the four children by id in declaration order and only then casts the root, so a missing
 * child is reported before any cast problem. The resulting object only holds references and adds
 * no listeners or state.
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

public final class DTopicFirstInGuideBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, no public field aliases the root here; getRoot is the
   * only way to reach it.
   */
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

  private DTopicFirstInGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImg, @NonNull WsAppButton knowButton,
      @NonNull TextView notifyTxt, @NonNull TextView notifyTxtTwo) {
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
  public static DTopicFirstInGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DTopicFirstInGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_topic_first_in_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DTopicFirstInGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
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

      id = R.id.notifyTxt;
      TextView notifyTxt = ViewBindings.findChildViewById(rootView, id);
      if (notifyTxt == null) {
        break missingId;
      }

      // notifyTxtTwo is the last check; reaching the return means all four children were found.
      id = R.id.notifyTxtTwo;
      TextView notifyTxtTwo = ViewBindings.findChildViewById(rootView, id);
      if (notifyTxtTwo == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DTopicFirstInGuideBinding((ConstraintLayout) rootView, bottomImg, knowButton,
          notifyTxt, notifyTxtTwo);
    }
    // getResourceName turns the int id back into its full name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
