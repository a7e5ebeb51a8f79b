/*
 * Binds the widget_txt_select_question_widget_item view tree, a FrameLayout root holding two named
 * children, to typed fields. Both inflate overloads produce the tree and pass it to bind. bind
 * constructs the binding only after both lookups succeed.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

public final class WidgetTxtSelectQuestionWidgetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout selectContentLayout;

  @NonNull
  public final TextView selectContentTV;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private WidgetTxtSelectQuestionWidgetItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout selectContentLayout, @NonNull TextView selectContentTV) {
    this.rootView = rootView;
    this.selectContentLayout = selectContentLayout;
    this.selectContentTV = selectContentTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTxtSelectQuestionWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTxtSelectQuestionWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view is added at most once, through the explicit
    // addView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_txt_select_question_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTxtSelectQuestionWidgetItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.selectContentLayout;
      // selectContentLayout is checked before selectContentTV. If both are absent, the message
      // names selectContentLayout.
      RelativeLayout selectContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectContentLayout == null) {
        break missingId;
      }

      id = R.id.selectContentTV;
      TextView selectContentTV = ViewBindings.findChildViewById(rootView, id);
      if (selectContentTV == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root must be a FrameLayout; any other root type throws
      // ClassCastException.
      return new WidgetTxtSelectQuestionWidgetItemBinding((FrameLayout) rootView,
          selectContentLayout, selectContentTV);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
