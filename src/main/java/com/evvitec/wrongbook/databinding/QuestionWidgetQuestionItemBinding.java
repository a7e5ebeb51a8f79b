/*
 * Wraps the question_widget_question_item layout in typed references: a LinearLayout root, a
 * RelativeLayout and a ComplexChildQuestionView. Both inflate overloads lead into bind, which
 * looks up each child by id and throws, naming the first one that is absent.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;
import com.evvitec.wrongbook.view.ComplexChildQuestionView;

public final class QuestionWidgetQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ComplexChildQuestionView question;

  private QuestionWidgetQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ComplexChildQuestionView question) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWidgetQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWidgetQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than the parent. Attaching is left
    // to addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.question_widget_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWidgetQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves the missing view's id in place; the
    // lines after the block turn that id into a resource name for the message.
    missingId: {
      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.question;
      ComplexChildQuestionView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new QuestionWidgetQuestionItemBinding((LinearLayout) rootView, itemLayout, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
