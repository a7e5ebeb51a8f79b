/*
 * Binds the widget_voice_select_question_widget_item view tree, a RelativeLayout root with one
 * child, itemBg, to typed fields. Both inflate overloads build the tree and pass it to bind, which
 * constructs the binding only when itemBg is found.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

public final class WidgetVoiceSelectQuestionWidgetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemBg;

  private WidgetVoiceSelectQuestionWidgetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemBg) {
    this.rootView = rootView;
    this.itemBg = itemBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVoiceSelectQuestionWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVoiceSelectQuestionWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false; addView below is the only attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_voice_select_question_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVoiceSelectQuestionWidgetItemBinding bind(@NonNull View rootView) {
    // With a single child to find, the id is used directly instead of tracked in a shared local
    // across lookups.
    View itemBg = ViewBindings.findChildViewById(rootView, R.id.itemBg);
    if (itemBg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.itemBg)));
    }

    // The cast requires the layout root to be a RelativeLayout.
    return new WidgetVoiceSelectQuestionWidgetItemBinding((RelativeLayout) rootView, itemBg);
  }
}
