/*
 * Wraps the a_small_topic_second layout, whose root is a LinearLayout, and exposes eight required
 * child views as typed final fields. Each inflate overload inflates the layout, optionally
 * attaches it, and passes the root to bind. bind finds each child by id in a fixed order and
 * returns the holder only when every child is present. Otherwise it throws a NullPointerException
 * naming the first missing view. The fields never change after construction, so a holder stays
 * tied to the single view tree it was bound to.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.foundation.widget.WsViewFlipper;

public final class ASmallTopicSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton defaultBack;

  @NonNull
  public final ConstraintLayout defaultTitle;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final WsViewFlipper viewFlipper;

  private ASmallTopicSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton defaultBack, @NonNull ConstraintLayout defaultTitle,
      @NonNull TextView gradeText, @NonNull LinearLayout layoutTitle,
      @NonNull Space sStatusBarHolder, @NonNull FrameLayout searchContainer,
      @NonNull TextView title, @NonNull WsViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.defaultBack = defaultBack;
    this.defaultTitle = defaultTitle;
    this.gradeText = gradeText;
    this.layoutTitle = layoutTitle;
    this.sStatusBarHolder = sStatusBarHolder;
    this.searchContainer = searchContainer;
    this.title = title;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASmallTopicSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASmallTopicSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false and a non-null parent, the inflater applies the parent's layout
    // params but does not attach. The method returns the layout root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.a_small_topic_second, parent, false);
    // This branch calls addView on parent, so passing true together with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASmallTopicSecondBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Every assignment to id comes before its lookup, so on a break id names the failing view. For
    // example, if title is absent but the six views before it exist, the block breaks with id
    // equal to R.id.title, and viewFlipper is never searched.
    missingId: {
      id = R.id.defaultBack;
      ImageButton defaultBack = ViewBindings.findChildViewById(rootView, id);
      if (defaultBack == null) {
        break missingId;
      }

      id = R.id.defaultTitle;
      ConstraintLayout defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      WsViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root class throws
      // ClassCastException here.
      return new ASmallTopicSecondBinding((LinearLayout) rootView, defaultBack, defaultTitle,
          gradeText, layoutTitle, sStatusBarHolder, searchContainer, title, viewFlipper);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message names
    // the view readably rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
