/*
 * Binds one row of the wrong_topic_question_item layout: a CheckBox and a QuestionView inside a
 * RelativeLayout root. inflate builds the row, attaches it if asked, and passes it to bind. bind
 * requires both children and otherwise throws NullPointerException naming the absent id.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wrongbook.R;
import com.evvitec.wrongbook.view.QuestionView;

public final class WrongTopicQuestionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final QuestionView questionView;

  private WrongTopicQuestionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull QuestionView questionView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongTopicQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongTopicQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater never attaches the view itself; parent only
    // shapes the root's layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.wrong_topic_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongTopicQuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // checkBox is looked up before questionView. When both are missing, only checkBox's id reaches
    // the exception because the first break skips the rest.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.questionView;
      QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new WrongTopicQuestionItemBinding((RelativeLayout) rootView, checkBox, questionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
