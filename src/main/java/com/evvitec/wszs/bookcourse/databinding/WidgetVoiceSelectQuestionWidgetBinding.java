/*
 * Binds the widget_voice_select_question_widget view tree to typed final fields for six named
 * children. Both inflate overloads build the tree and hand it to bind. bind checks the children
 * one after another and constructs the binding only when all are present. Otherwise it throws,
 * naming the first child it could not find.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

public final class WidgetVoiceSelectQuestionWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView contentTxt;

  /**
   * Typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View mantleView;

  /**
   * The lookup's generic result is cast to RecyclerView when assigned in bind. A different view
   * class under R.id.recyclerView fails there with a ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final LinearLayout selectType;

  private WidgetVoiceSelectQuestionWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIV, @NonNull TextView contentTxt, @NonNull View mantleView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTitle,
      @NonNull LinearLayout selectType) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.contentTxt = contentTxt;
    this.mantleView = mantleView;
    this.recyclerView = recyclerView;
    this.selectTitle = selectTitle;
    this.selectType = selectType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVoiceSelectQuestionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVoiceSelectQuestionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the tree is added to parent only by the explicit addView,
    // using parent's layout parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.widget_voice_select_question_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVoiceSelectQuestionWidgetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order matters only for reporting. If closeIV is found but contentTxt is missing, id
      // holds R.id.contentTxt when the block is left, and the four later lookups are skipped.
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentTxt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.mantleView;
      View mantleView = ViewBindings.findChildViewById(rootView, id);
      if (mantleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectTitle;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.selectType;
      LinearLayout selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout, matching getRoot's return type.
      return new WidgetVoiceSelectQuestionWidgetBinding((RelativeLayout) rootView, closeIV,
          contentTxt, mantleView, recyclerView, selectTitle, selectType);
    }
    // Converts the failing id to its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
