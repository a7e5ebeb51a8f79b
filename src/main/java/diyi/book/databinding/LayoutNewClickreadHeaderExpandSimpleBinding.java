/*
 * Holds typed references to the views of the layout_new_clickread_header_expand_simple layout.
 * Both inflate overloads inflate that layout and pass its root to bind. Bind finds each required
 * child by id and hands them all to the private constructor, so every field is set once and never
 * changes. The root is cast to ConstraintLayout and kept twice, as rootView and as
 * moreLayoutSimple. If any required child is absent, bind throws a NullPointerException naming
 * that id instead of returning a partly filled binding.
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

public final class LayoutNewClickreadHeaderExpandSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as moreLayoutSimple because bind uses the root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView backMoreSimple;

  @NonNull
  public final ClickReadTabView eyeSimple;

  @NonNull
  public final ClickReadTabView feedbackSimple;

  @NonNull
  public final ClickReadTabView helpSimple;

  @NonNull
  public final View moreBgSimple;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout moreLayoutSimple;

  @NonNull
  public final RelativeLayout rlEyeSimple;

  @NonNull
  public final RelativeLayout rlFeedbackSimple;

  @NonNull
  public final RelativeLayout rlGuideSimple;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEyeSimple;

  @NonNull
  public final TextView tvFeedbackSimple;

  @NonNull
  public final TextView tvGuideSimple;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutNewClickreadHeaderExpandSimpleBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNewClickreadHeaderExpandSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; the parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_new_clickread_header_expand_simple, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandSimpleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this labeled block to the throw after it, with id still holding
    // the id that failed. Lookups run in field order and stop at the first miss, so if both
    // eyeSimple and top were absent the message would name only eyeSimple.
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

      // No lookup here: the root doubles as moreLayoutSimple. A root that is not a
      // ConstraintLayout fails with ClassCastException before the later lookups run.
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

      // Reached only after all twelve lookups returned a view.
      return new LayoutNewClickreadHeaderExpandSimpleBinding((ConstraintLayout) rootView,
          backMoreSimple, eyeSimple, feedbackSimple, helpSimple, moreBgSimple, moreLayoutSimple,
          rlEyeSimple, rlFeedbackSimple, rlGuideSimple, top, tvEyeSimple, tvFeedbackSimple,
          tvGuideSimple);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
