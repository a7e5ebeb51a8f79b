/*
 * Binds the views of the layout_new_clickread_header_expand_simple_study_community layout to
 * public final fields in the same way as the simple header binding: inflate creates the root and
 * bind resolves the children. Bind checks eighteen child ids in field order and stops at the first
 * that is not found, reporting it through a NullPointerException. The root view is used directly
 * as both rootView and moreLayoutSimple, so it must be a ConstraintLayout. The children are six
 * ClickReadTabViews, six RelativeLayouts and six TextViews, all fixed once the binding exists.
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

public final class LayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding implements ViewBinding {
  /**
   * Backing field for getRoot; set from the same cast root that fills moreLayoutSimple.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickReadTabView crtStudyCommunity;

  @NonNull
  public final ClickReadTabView eye;

  @NonNull
  public final ClickReadTabView feedback;

  @NonNull
  public final ClickReadTabView help;

  /**
   * Refers to the root view, not to a descendant, so changing its visibility or padding changes
   * the whole layout.
   */
  @NonNull
  public final ConstraintLayout moreLayoutSimple;

  @NonNull
  public final ClickReadTabView report;

  @NonNull
  public final RelativeLayout rlEye;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlStudyCommunity;

  @NonNull
  public final ClickReadTabView share;

  @NonNull
  public final TextView tvEye;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStudyCommunity;

  /**
   * Argument order must match the call in bind exactly. Several neighbours share a type, so
   * swapping two ClickReadTabView or TextView arguments would still compile and silently bind the
   * wrong view.
   */
  private LayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding(
      @NonNull ConstraintLayout rootView, @NonNull ClickReadTabView crtStudyCommunity,
      @NonNull ClickReadTabView eye, @NonNull ClickReadTabView feedback,
      @NonNull ClickReadTabView help, @NonNull ConstraintLayout moreLayoutSimple,
      @NonNull ClickReadTabView report, @NonNull RelativeLayout rlEye,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlGuide,
      @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlStudyCommunity, @NonNull ClickReadTabView share,
      @NonNull TextView tvEye, @NonNull TextView tvFeedback, @NonNull TextView tvGuide,
      @NonNull TextView tvReport, @NonNull TextView tvShare, @NonNull TextView tvStudyCommunity) {
    this.rootView = rootView;
    this.crtStudyCommunity = crtStudyCommunity;
    this.eye = eye;
    this.feedback = feedback;
    this.help = help;
    this.moreLayoutSimple = moreLayoutSimple;
    this.report = report;
    this.rlEye = rlEye;
    this.rlFeedback = rlFeedback;
    this.rlGuide = rlGuide;
    this.rlReport = rlReport;
    this.rlShare = rlShare;
    this.rlStudyCommunity = rlStudyCommunity;
    this.share = share;
    this.tvEye = tvEye;
    this.tvFeedback = tvFeedback;
    this.tvGuide = tvGuide;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
    this.tvStudyCommunity = tvStudyCommunity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root comes back unattached and is added
    // below only when requested.
    View root = inflater.inflate(R.layout.layout_new_clickread_header_expand_simple_study_community, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup jumps past the return to the code after this block. For example, if
    // rl_share were missing, the nine lookups before it succeed, id is left as R.id.rl_share, and
    // the message names that id.
    missingId: {
      id = R.id.crt_study_community;
      ClickReadTabView crtStudyCommunity = rootView.findViewById(id);
      if (crtStudyCommunity == null) {
        break missingId;
      }

      id = R.id.eye;
      ClickReadTabView eye = rootView.findViewById(id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.feedback;
      ClickReadTabView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.help;
      ClickReadTabView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      // The root is taken as moreLayoutSimple without a null check, since rootView itself is
      // non-null; the cast throws ClassCastException if the root is another layout type.
      ConstraintLayout moreLayoutSimple = (ConstraintLayout) rootView;

      id = R.id.report;
      ClickReadTabView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rl_eye;
      RelativeLayout rlEye = rootView.findViewById(id);
      if (rlEye == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = rootView.findViewById(id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.rl_report;
      RelativeLayout rlReport = rootView.findViewById(id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_study_community;
      RelativeLayout rlStudyCommunity = rootView.findViewById(id);
      if (rlStudyCommunity == null) {
        break missingId;
      }

      id = R.id.share;
      ClickReadTabView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_eye;
      TextView tvEye = rootView.findViewById(id);
      if (tvEye == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_study_community;
      TextView tvStudyCommunity = rootView.findViewById(id);
      if (tvStudyCommunity == null) {
        break missingId;
      }

      // All eighteen looked-up views are non-null here, matching the @NonNull contract of the
      // fields.
      return new LayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding((ConstraintLayout) rootView,
          crtStudyCommunity, eye, feedback, help, moreLayoutSimple, report, rlEye, rlFeedback,
          rlGuide, rlReport, rlShare, rlStudyCommunity, share, tvEye, tvFeedback, tvGuide, tvReport,
          tvShare, tvStudyCommunity);
    }
    // Only reached through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
