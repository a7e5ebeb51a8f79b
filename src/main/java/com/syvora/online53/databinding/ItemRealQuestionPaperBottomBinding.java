/*
 * Wraps the item_real_question_paper_bottom layout: a FrameLayout root with a single
 * AppCompatTextView child exposed as actvMore. Either inflate overload creates the tree and calls
 * bind, which needs just one lookup before building the holder.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ItemRealQuestionPaperBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView actvMore;

  private ItemRealQuestionPaperBottomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actvMore) {
    this.rootView = rootView;
    this.actvMore = actvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealQuestionPaperBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionPaperBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to the branch below, so
    // bind receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.item_real_question_paper_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionPaperBottomBinding bind(@NonNull View rootView) {
    // On a missing child, break out and report its resource name.
    int id;
    // With one child the label has a single exit: a null actv_more jumps past the constructor to
    // the error path.
    missingId: {
      id = R.id.actv_more;
      AppCompatTextView actvMore = ViewBindings.findChildViewById(rootView, id);
      if (actvMore == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemRealQuestionPaperBottomBinding((FrameLayout) rootView, actvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
