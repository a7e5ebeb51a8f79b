/*
 * Holds typed references to the views of the wrong_book_my_wrong_book_item layout, so callers
 * reach the subject label, the image and the question-count label without doing their own lookups.
 * Both inflate overloads lead into bind, which resolves each child by id in a fixed order and
 * builds the instance through the private constructor. Because the constructor is private, every
 * instance has all of its views present. The root view also serves as itemLayout, so those two
 * fields refer to the same object.
 */
package com.evvitec.wrongbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeConstraintLayout;
import com.evvitec.wrongbook.R;

public final class WrongBookMyWrongBookItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the layout's top view typed as
   * WsShapeConstraintLayout.
   */
  @NonNull
  private final WsShapeConstraintLayout rootView;

  @NonNull
  public final WsShapeConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView subjectNameTV;

  @NonNull
  public final AppCompatImageView wrongBookIV;

  @NonNull
  public final AppCompatTextView wrongBookQuestionCountTV;

  private WrongBookMyWrongBookItemBinding(@NonNull WsShapeConstraintLayout rootView,
      @NonNull WsShapeConstraintLayout itemLayout, @NonNull AppCompatTextView subjectNameTV,
      @NonNull AppCompatImageView wrongBookIV,
      @NonNull AppCompatTextView wrongBookQuestionCountTV) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.subjectNameTV = subjectNameTV;
    this.wrongBookIV = wrongBookIV;
    this.wrongBookQuestionCountTV = wrongBookQuestionCountTV;
  }

  @Override
  @NonNull
  public WsShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookMyWrongBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookMyWrongBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view to it; the next step attaches it only when asked. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.wrong_book_my_wrong_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookMyWrongBookItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because the root itself is the itemLayout view. The cast throws
      // ClassCastException if the layout's top element has another type.
      WsShapeConstraintLayout itemLayout = (WsShapeConstraintLayout) rootView;

      // id is assigned before each lookup so that, when a break leaves the block, it still holds
      // the id of the view that was not found.
      id = R.id.subjectNameTV;
      AppCompatTextView subjectNameTV = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTV == null) {
        break missingId;
      }

      id = R.id.wrongBookIV;
      AppCompatImageView wrongBookIV = ViewBindings.findChildViewById(rootView, id);
      if (wrongBookIV == null) {
        break missingId;
      }

      id = R.id.wrongBookQuestionCountTV;
      AppCompatTextView wrongBookQuestionCountTV = ViewBindings.findChildViewById(rootView, id);
      if (wrongBookQuestionCountTV == null) {
        break missingId;
      }

      return new WrongBookMyWrongBookItemBinding((WsShapeConstraintLayout) rootView, itemLayout,
          subjectNameTV, wrongBookIV, wrongBookQuestionCountTV);
    }
    // Reached only through a break. It turns the failing integer id into its resource name for the
    // message; for example, a missing wrongBookIV gives a name ending in id/wrongBookIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
