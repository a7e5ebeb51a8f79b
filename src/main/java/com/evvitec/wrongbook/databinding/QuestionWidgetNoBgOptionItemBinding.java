/*
 * Binds the question_widget_no_bg_option_item layout, whose root is a RelativeLayout holding a
 * TextView with id stemTV. The root is exposed twice, through getRoot and as itemLayout, and only
 * stemTV is looked up by id. As in the other bindings, a missing view makes bind throw instead of
 * returning.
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

public final class QuestionWidgetNoBgOptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView stemTV;

  private QuestionWidgetNoBgOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView stemTV) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.stemTV = stemTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWidgetNoBgOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWidgetNoBgOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_widget_no_bg_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWidgetNoBgOptionItemBinding bind(@NonNull View rootView) {
    // itemLayout is the root itself, not a lookup. The child search below examines only
    // descendants of rootView, so the root is taken directly and is the same object passed as
    // rootView to the constructor.
    RelativeLayout itemLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.stemTV;
      TextView stemTV = ViewBindings.findChildViewById(rootView, id);
      if (stemTV == null) {
        break missingId;
      }

      return new QuestionWidgetNoBgOptionItemBinding((RelativeLayout) rootView, itemLayout, stemTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
