/*
 * Binds question_answer_parse_item, a LinearLayout root with two RichTextViews (answerTV and
 * parseTV), a TextView parseNumberTV and a LinearLayout knowledgeLayout. Inflation always hands
 * the layout's own root to bind. bind checks answerTV, knowledgeLayout, parseNumberTV and then
 * parseTV, and stops at the first that is absent, so an instance exists only when all four
 * children are found.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.html.RichTextView;
import com.evvitec.wrongbook.R;

public final class QuestionAnswerParseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView answerTV;

  @NonNull
  public final LinearLayout knowledgeLayout;

  @NonNull
  public final TextView parseNumberTV;

  @NonNull
  public final RichTextView parseTV;

  private QuestionAnswerParseItemBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView answerTV, @NonNull LinearLayout knowledgeLayout,
      @NonNull TextView parseNumberTV, @NonNull RichTextView parseTV) {
    this.rootView = rootView;
    this.answerTV = answerTV;
    this.knowledgeLayout = knowledgeLayout;
    this.parseNumberTV = parseNumberTV;
    this.parseTV = parseTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerParseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so no layout params from a container apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerParseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; the optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.question_answer_parse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerParseItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before each lookup, so at a break it names the failed view. With only parseTV
    // absent, the first three checks pass and the message names parseTV.
    missingId: {
      id = R.id.answerTV;
      // A view with this id that is not a RichTextView throws ClassCastException at this
      // assignment, since the generic lookup is cast here.
      RichTextView answerTV = ViewBindings.findChildViewById(rootView, id);
      if (answerTV == null) {
        break missingId;
      }

      id = R.id.knowledgeLayout;
      LinearLayout knowledgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLayout == null) {
        break missingId;
      }

      id = R.id.parseNumberTV;
      TextView parseNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (parseNumberTV == null) {
        break missingId;
      }

      id = R.id.parseTV;
      RichTextView parseTV = ViewBindings.findChildViewById(rootView, id);
      if (parseTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new QuestionAnswerParseItemBinding((LinearLayout) rootView, answerTV, knowledgeLayout,
          parseNumberTV, parseTV);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
