/*
 * Binds video_question_choice_item_layout. choiceIcon and choiceTxt are found by ID, while
 * choiceRoot is the layout root itself, so getRoot and choiceRoot return the same
 * ConstraintLayout. inflate creates the tree and passes its root to bind, and bind alone calls the
 * private constructor.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.StrokeTextView;

import diyi.book.R;

public final class VideoQuestionChoiceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView choiceIcon;

  /**
   * The same object as rootView, assigned in bind without any lookup, so it can never be the ID
   * named in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout choiceRoot;

  @NonNull
  public final StrokeTextView choiceTxt;

  private VideoQuestionChoiceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView choiceIcon, @NonNull ConstraintLayout choiceRoot,
      @NonNull StrokeTextView choiceTxt) {
    this.rootView = rootView;
    this.choiceIcon = choiceIcon;
    this.choiceRoot = choiceRoot;
    this.choiceTxt = choiceTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_question_choice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionChoiceItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // choiceIcon is checked first, so with both children missing the error names choiceIcon.
      id = R.id.choiceIcon;
      ImageView choiceIcon = rootView.findViewById(id);
      if (choiceIcon == null) {
        break missingId;
      }

      // The layout's root view is itself the choice root.
      ConstraintLayout choiceRoot = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when choiceTxt is also missing.
      id = R.id.choiceTxt;
      // A view with this ID that is not a StrokeTextView fails with ClassCastException here.
      StrokeTextView choiceTxt = rootView.findViewById(id);
      if (choiceTxt == null) {
        break missingId;
      }

      return new VideoQuestionChoiceItemLayoutBinding((ConstraintLayout) rootView, choiceIcon,
          choiceRoot, choiceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
