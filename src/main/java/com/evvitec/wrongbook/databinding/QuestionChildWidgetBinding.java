/*
 * Binds question_child_widget, whose root is a NestedScrollView containing two RecyclerViews
 * (complexRecyclerView and selectionRecyclerView), a RichTextView and a LinearLayout stemLayout.
 * Both inflate paths end in bind. bind resolves the four children in a fixed order and builds the
 * holder only if every lookup succeeds; otherwise it throws, naming the first missing id.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.html.RichTextView;
import com.evvitec.wrongbook.R;

public final class QuestionChildWidgetBinding implements ViewBinding {
  /**
   * getRoot returns this NestedScrollView, the scrolling container, and not any of the inner
   * views.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView complexRecyclerView;

  @NonNull
  public final RichTextView richTextView;

  @NonNull
  public final RecyclerView selectionRecyclerView;

  @NonNull
  public final LinearLayout stemLayout;

  private QuestionChildWidgetBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView complexRecyclerView, @NonNull RichTextView richTextView,
      @NonNull RecyclerView selectionRecyclerView, @NonNull LinearLayout stemLayout) {
    this.rootView = rootView;
    this.complexRecyclerView = complexRecyclerView;
    this.richTextView = richTextView;
    this.selectionRecyclerView = selectionRecyclerView;
    this.stemLayout = stemLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionChildWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionChildWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the scroll view root itself; attaching to a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.question_child_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionChildWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run complexRecyclerView, richTextView, selectionRecyclerView and then stemLayout. If
    // both richTextView and stemLayout are absent, the break happens while id holds richTextView's
    // id, so that is the reported name.
    missingId: {
      id = R.id.complexRecyclerView;
      RecyclerView complexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complexRecyclerView == null) {
        break missingId;
      }

      id = R.id.richTextView;
      RichTextView richTextView = ViewBindings.findChildViewById(rootView, id);
      if (richTextView == null) {
        break missingId;
      }

      id = R.id.selectionRecyclerView;
      // The generic lookup is cast at this assignment, so a view with this id of another class
      // throws ClassCastException.
      RecyclerView selectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.stemLayout;
      LinearLayout stemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stemLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a NestedScrollView.
      return new QuestionChildWidgetBinding((NestedScrollView) rootView, complexRecyclerView,
          richTextView, selectionRecyclerView, stemLayout);
    }
    // The exception text holds the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
