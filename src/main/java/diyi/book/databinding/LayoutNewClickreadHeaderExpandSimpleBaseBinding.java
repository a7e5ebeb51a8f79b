/*
 * Gives typed access to the views of the simple base header layout by the same path: inflate
 * builds the tree from the layout resource, bind collects the children, and the private
 * constructor stores them. Twelve children are found by id, and one, moreLayoutSimple, is the root
 * itself, so getRoot() and that field are one object. bind throws as soon as a required child is
 * absent, so a built instance never holds a null field.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class LayoutNewClickreadHeaderExpandSimpleBaseBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ClickReadTabView backMoreSimple;

  @NonNull public final ClickReadTabView eyeSimple;

  @NonNull public final ClickReadTabView feedbackSimple;

  @NonNull public final ClickReadTabView helpSimple;

  @NonNull public final View moreBgSimple;

  /**
   * Set from the root rather than by an id lookup, so it is the same view that getRoot() returns.
   */
  @NonNull public final ConstraintLayout moreLayoutSimple;

  /**
   * The rl fields are RelativeLayout containers; bind casts the found views to that class, so a
   * different container type under these ids throws ClassCastException.
   */
  @NonNull public final RelativeLayout rlEyeSimple;

  @NonNull public final RelativeLayout rlFeedbackSimple;

  @NonNull public final RelativeLayout rlGuideSimple;

  @NonNull public final View top;

  @NonNull public final TextView tvEyeSimple;

  @NonNull public final TextView tvFeedbackSimple;

  @NonNull public final TextView tvGuideSimple;

  /**
   * Only bind calls this, once every lookup has returned a view; the order of the arguments must
   * match this parameter list.
   */
  private LayoutNewClickreadHeaderExpandSimpleBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickReadTabView backMoreSimple, @NonNull ClickReadTabView eyeSimple,
      @NonNull ClickReadTabView feedbackSimple, @NonNull ClickReadTabView helpSimple,
      @NonNull View moreBgSimple, @NonNull ConstraintLayout moreLayoutSimple,
      @NonNull RelativeLayout rlEyeSimple, @NonNull RelativeLayout rlFeedbackSimple,
      @NonNull RelativeLayout rlGuideSimple, @NonNull View top, @NonNull TextView tvEyeSimple,
      @NonNull TextView tvFeedbackSimple, @NonNull TextView tvGuideSimple) {
    this.rootView = rootView;
    this.backMoreSimple = backMoreSimple;
    this.eyeSimple = eyeSimple;
    this.feedbackSimple = feedbackSimple;
    this.helpSimple = helpSimple;
    this.moreBgSimple = moreBgSimple;
    this.moreLayoutSimple = moreLayoutSimple;
    this.rlEyeSimple = rlEyeSimple;
    this.rlFeedbackSimple = rlFeedbackSimple;
    this.rlGuideSimple = rlGuideSimple;
    this.top = top;
    this.tvEyeSimple = tvEyeSimple;
    this.tvFeedbackSimple = tvFeedbackSimple;
    this.tvGuideSimple = tvGuideSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandSimpleBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandSimpleBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, which bind needs; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_new_clickread_header_expand_simple_base, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandSimpleBaseBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backMoreSimple;
      ClickReadTabView backMoreSimple = rootView.findViewById(id);
      if (backMoreSimple == null) {
        break missingId;
      }

      id = R.id.eyeSimple;
      ClickReadTabView eyeSimple = rootView.findViewById(id);
      if (eyeSimple == null) {
        break missingId;
      }

      id = R.id.feedbackSimple;
      ClickReadTabView feedbackSimple = rootView.findViewById(id);
      if (feedbackSimple == null) {
        break missingId;
      }

      id = R.id.helpSimple;
      ClickReadTabView helpSimple = rootView.findViewById(id);
      if (helpSimple == null) {
        break missingId;
      }

      id = R.id.more_bgSimple;
      View moreBgSimple = rootView.findViewById(id);
      if (moreBgSimple == null) {
        break missingId;
      }

      // The root is cast here, after the first five lookups; a root of another class throws
      // ClassCastException at this point.
      ConstraintLayout moreLayoutSimple = (ConstraintLayout) rootView;

      id = R.id.rl_eyeSimple;
      RelativeLayout rlEyeSimple = rootView.findViewById(id);
      if (rlEyeSimple == null) {
        break missingId;
      }

      id = R.id.rl_feedbackSimple;
      RelativeLayout rlFeedbackSimple = rootView.findViewById(id);
      if (rlFeedbackSimple == null) {
        break missingId;
      }

      id = R.id.rl_guideSimple;
      RelativeLayout rlGuideSimple = rootView.findViewById(id);
      if (rlGuideSimple == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_eyeSimple;
      TextView tvEyeSimple = rootView.findViewById(id);
      if (tvEyeSimple == null) {
        break missingId;
      }

      id = R.id.tv_feedbackSimple;
      TextView tvFeedbackSimple = rootView.findViewById(id);
      if (tvFeedbackSimple == null) {
        break missingId;
      }

      id = R.id.tv_guideSimple;
      TextView tvGuideSimple = rootView.findViewById(id);
      if (tvGuideSimple == null) {
        break missingId;
      }

      // Reached only after all twelve lookups. rootView is cast again for the root field, giving
      // the same object as moreLayoutSimple.
      return new LayoutNewClickreadHeaderExpandSimpleBaseBinding((ConstraintLayout) rootView,
          backMoreSimple, eyeSimple, feedbackSimple, helpSimple, moreBgSimple, moreLayoutSimple,
          rlEyeSimple, rlFeedbackSimple, rlGuideSimple, top, tvEyeSimple, tvFeedbackSimple,
          tvGuideSimple);
    }
    // id holds the failed lookup. For example, if rl_guideSimple is absent, the message names that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers need no catch clause; it marks a layout without a view this
    // binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
