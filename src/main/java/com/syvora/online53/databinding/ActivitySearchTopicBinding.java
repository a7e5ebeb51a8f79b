/*
 * Gives typed access to the eight required views of the activity_search_topic layout, among them a
 * nested ConstraintLayout and LinearLayout, a Space, a FrameLayout and a WsViewFlipper, under a
 * LinearLayout root. Both inflate methods inflate the layout and pass its root to bind; bind can
 * also be called on a view tree built elsewhere. bind looks up each id in a fixed order and builds
 * the binding only when all eight are present, otherwise it throws naming the first missing id.
 * The fields are public and final, set once by the private constructor.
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

public final class ActivitySearchTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton defaultBack;

  @NonNull
  public final ConstraintLayout defaultTitle;

  @NonNull
  public final TextView gradeText;

  /**
   * Distinct from rootView even though both are LinearLayouts: layoutTitle is a descendant looked
   * up by id, while rootView is the inflated root itself.
   */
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

  private ActivitySearchTopicBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens by addView only when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable tracks the lookup in progress; if defaultBack through layoutTitle are found
    // but s_status_bar_holder is not, id holds R.id.s_status_bar_holder when the block is left.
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

      // The cast to LinearLayout throws ClassCastException if the inflated root has another type.
      return new ActivitySearchTopicBinding((LinearLayout) rootView, defaultBack, defaultTitle,
          gradeText, layoutTitle, sStatusBarHolder, searchContainer, title, viewFlipper);
    }
    // getResourceName turns the int into a name of the form package:type/entry for the message;
    // the exception thrown is a NullPointerException, not a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
