/*
 * Binds question_answer_complex_item, a LinearLayout whose required children are
 * parseRecyclerView, a KnowledgeLayout named smallQuestionKnowledgeLayout, and a RichTextView
 * named topicNumber. Either inflate overload produces the tree and passes its root to bind. bind
 * resolves the three children in that order and returns a holder only when all are present;
 * otherwise it throws, naming the first absent id.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.html.RichTextView;
import com.evvitec.wrongbook.R;
import com.evvitec.wrongbook.view.KnowledgeLayout;

public final class QuestionAnswerComplexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView parseRecyclerView;

  @NonNull
  public final KnowledgeLayout smallQuestionKnowledgeLayout;

  @NonNull
  public final RichTextView topicNumber;

  private QuestionAnswerComplexItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView parseRecyclerView,
      @NonNull KnowledgeLayout smallQuestionKnowledgeLayout, @NonNull RichTextView topicNumber) {
    this.rootView = rootView;
    this.parseRecyclerView = parseRecyclerView;
    this.smallQuestionKnowledgeLayout = smallQuestionKnowledgeLayout;
    this.topicNumber = topicNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerComplexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerComplexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item's own root, which bind
    // needs; attaching with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.question_answer_complex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerComplexItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If smallQuestionKnowledgeLayout and topicNumber are both absent, id still holds
    // smallQuestionKnowledgeLayout's id at the break, so only that one is reported.
    missingId: {
      id = R.id.parseRecyclerView;
      RecyclerView parseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parseRecyclerView == null) {
        break missingId;
      }

      id = R.id.smallQuestionKnowledgeLayout;
      // The generic lookup is cast at this assignment, so a view with this id that is not a
      // KnowledgeLayout throws ClassCastException.
      KnowledgeLayout smallQuestionKnowledgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallQuestionKnowledgeLayout == null) {
        break missingId;
      }

      id = R.id.topicNumber;
      RichTextView topicNumber = ViewBindings.findChildViewById(rootView, id);
      if (topicNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new QuestionAnswerComplexItemBinding((LinearLayout) rootView, parseRecyclerView,
          smallQuestionKnowledgeLayout, topicNumber);
    }
    // The full package:type/entry name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
