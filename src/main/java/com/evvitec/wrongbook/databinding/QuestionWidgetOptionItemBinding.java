/*
 * Binds the question_widget_option_item layout: a FrameLayout root with a RelativeLayout, a
 * TextView and an ImageView found by id below it. inflate builds the tree and passes its root to
 * bind. bind checks contentLayout, stemTV and userSelectedIcon in that order and throws for the
 * first one missing, so a returned binding has all three set.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;

public final class QuestionWidgetOptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This contentLayout is a RelativeLayout, while the field of the same name in
   * QuestionWidgetBinding is a LinearLayout; the two come from different layouts.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView stemTV;

  @NonNull
  public final ImageView userSelectedIcon;

  private QuestionWidgetOptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView stemTV,
      @NonNull ImageView userSelectedIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stemTV = stemTV;
    this.userSelectedIcon = userSelectedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWidgetOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWidgetOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches, so root is the FrameLayout from the
    // layout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.question_widget_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWidgetOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stemTV;
      TextView stemTV = ViewBindings.findChildViewById(rootView, id);
      if (stemTV == null) {
        break missingId;
      }

      id = R.id.userSelectedIcon;
      ImageView userSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSelectedIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children were found, so a wrong root
      // type shows up here as a ClassCastException, not as the missing-view error.
      return new QuestionWidgetOptionItemBinding((FrameLayout) rootView, contentLayout, stemTV,
          userSelectedIcon);
    }
    // For example, if stemTV is absent, id still holds R.id.stemTV and the message ends with its
    // resource name, id/stemTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
