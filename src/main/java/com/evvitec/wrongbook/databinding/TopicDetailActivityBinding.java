/*
 * Wraps the topic_detail_activity layout, a ConstraintLayout root holding a WsTopToolBar and a
 * QuestionView, in typed fields. Callers either inflate the layout or bind an existing view.
 * Either way, bind checks the toolbar first and then the question view, and fails on whichever is
 * absent first.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.wrongbook.R;
import com.evvitec.wrongbook.view.QuestionView;

public final class TopicDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WsTopToolBar innerToolbar;

  @NonNull
  public final QuestionView question;

  private TopicDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WsTopToolBar innerToolbar, @NonNull QuestionView question) {
    this.rootView = rootView;
    this.innerToolbar = innerToolbar;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView returns the inflated
    // ConstraintLayout itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.topic_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // If both views are found, the method returns inside the block. Only a break reaches the
    // exception, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.inner_toolbar;
      WsTopToolBar innerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (innerToolbar == null) {
        break missingId;
      }

      id = R.id.question;
      QuestionView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new TopicDetailActivityBinding((ConstraintLayout) rootView, innerToolbar, question);
    }
    // getResourceName yields the package:type/entry form, so the id of inner_toolbar becomes a
    // name ending in id/inner_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
