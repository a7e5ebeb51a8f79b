/*
 * Binds the tree-item layout, whose root is a WsShapeConstraintLayout, to thirteen typed fields:
 * two image views, nine text views and two constraint-layout Groups. Four of the texts end in
 * Title and share a stem with another text (knowledge, module, question, topic); actvTitle stands
 * alone. inflate builds the view tree and forwards the root to bind. bind resolves every child by
 * id in field-name order and throws on the first one not found, so only a complete set reaches the
 * private constructor. getRoot returns the root with its own type, so callers need no cast.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.shape.WsShapeConstraintLayout;

public final class ItemRealQuestionTreeBinding implements ViewBinding {
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIc;

  @NonNull
  public final AppCompatImageView acivKnowledgePoints;

  @NonNull
  public final AppCompatTextView actvKnowledge;

  @NonNull
  public final AppCompatTextView actvKnowledgeTitle;

  @NonNull
  public final AppCompatTextView actvModule;

  @NonNull
  public final AppCompatTextView actvModuleTitle;

  @NonNull
  public final AppCompatTextView actvQuestion;

  @NonNull
  public final AppCompatTextView actvQuestionTitle;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatTextView actvTopic;

  @NonNull
  public final AppCompatTextView actvTopicTitle;

  /**
   * A Group is a ConstraintLayout helper, and setting its visibility applies to every view it
   * references in the layout. Which views gTitle and gValue reference is decided by the layout,
   * not by this class.
   */
  @NonNull
  public final Group gTitle;

  @NonNull
  public final Group gValue;

  private ItemRealQuestionTreeBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull AppCompatImageView acivIc, @NonNull AppCompatImageView acivKnowledgePoints,
      @NonNull AppCompatTextView actvKnowledge, @NonNull AppCompatTextView actvKnowledgeTitle,
      @NonNull AppCompatTextView actvModule, @NonNull AppCompatTextView actvModuleTitle,
      @NonNull AppCompatTextView actvQuestion, @NonNull AppCompatTextView actvQuestionTitle,
      @NonNull AppCompatTextView actvTitle, @NonNull AppCompatTextView actvTopic,
      @NonNull AppCompatTextView actvTopicTitle, @NonNull Group gTitle, @NonNull Group gValue) {
    this.rootView = rootView;
    this.acivIc = acivIc;
    this.acivKnowledgePoints = acivKnowledgePoints;
    this.actvKnowledge = actvKnowledge;
    this.actvKnowledgeTitle = actvKnowledgeTitle;
    this.actvModule = actvModule;
    this.actvModuleTitle = actvModuleTitle;
    this.actvQuestion = actvQuestion;
    this.actvQuestionTitle = actvQuestionTitle;
    this.actvTitle = actvTitle;
    this.actvTopic = actvTopic;
    this.actvTopicTitle = actvTopicTitle;
    this.gTitle = gTitle;
    this.gValue = gValue;
  }

  /**
   * Narrows the interface's return type to WsShapeConstraintLayout. The cast in bind guarantees
   * the stored root has that type.
   */
  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealQuestionTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView. Otherwise parent is used
    // only to derive the root's layout parameters.
    View root = inflater.inflate(R.layout.item_real_question_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionTreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Thirteen checks run one after another. A layout missing both actv_question and g_value
    // reports actv_question: the break at its check leaves id unchanged, and g_value is never
    // tried.
    missingId: {
      id = R.id.aciv_ic;
      AppCompatImageView acivIc = ViewBindings.findChildViewById(rootView, id);
      if (acivIc == null) {
        break missingId;
      }

      id = R.id.aciv_knowledge_points;
      AppCompatImageView acivKnowledgePoints = ViewBindings.findChildViewById(rootView, id);
      if (acivKnowledgePoints == null) {
        break missingId;
      }

      id = R.id.actv_knowledge;
      AppCompatTextView actvKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (actvKnowledge == null) {
        break missingId;
      }

      id = R.id.actv_knowledge_title;
      AppCompatTextView actvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvKnowledgeTitle == null) {
        break missingId;
      }

      id = R.id.actv_module;
      AppCompatTextView actvModule = ViewBindings.findChildViewById(rootView, id);
      if (actvModule == null) {
        break missingId;
      }

      id = R.id.actv_module_title;
      AppCompatTextView actvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvModuleTitle == null) {
        break missingId;
      }

      id = R.id.actv_question;
      AppCompatTextView actvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (actvQuestion == null) {
        break missingId;
      }

      id = R.id.actv_question_title;
      AppCompatTextView actvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.actv_topic;
      AppCompatTextView actvTopic = ViewBindings.findChildViewById(rootView, id);
      if (actvTopic == null) {
        break missingId;
      }

      id = R.id.actv_topic_title;
      AppCompatTextView actvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTopicTitle == null) {
        break missingId;
      }

      // Groups are found by id like any other child, since a Group is itself a View in the
      // hierarchy.
      id = R.id.g_title;
      Group gTitle = ViewBindings.findChildViewById(rootView, id);
      if (gTitle == null) {
        break missingId;
      }

      id = R.id.g_value;
      Group gValue = ViewBindings.findChildViewById(rootView, id);
      if (gValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a WsShapeConstraintLayout. Any other root type
      // throws ClassCastException instead of returning a binding.
      return new ItemRealQuestionTreeBinding((WsShapeConstraintLayout) rootView, acivIc,
          acivKnowledgePoints, actvKnowledge, actvKnowledgeTitle, actvModule, actvModuleTitle,
          actvQuestion, actvQuestionTitle, actvTitle, actvTopic, actvTopicTitle, gTitle, gValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
