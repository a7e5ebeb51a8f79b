/*
 * Binds the views of one inflated header layout into typed final fields, so callers can reach each
 * tab, row and label without repeated lookups. The static inflate methods build the view tree from
 * the layout resource and pass its root to bind. bind resolves every required child by id in a
 * fixed order and calls the private constructor only when all of them are found. A missing child
 * makes bind throw a NullPointerException naming the first absent id, so a returned binding always
 * holds non-null references.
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

public final class DyLayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the incoming view to that
   * class.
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
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout moreLayoutSimple;

  @NonNull
  public final ClickReadTabView report;

  @NonNull
  public final ClickReadTabView reportIcon;

  @NonNull
  public final TextView reportTxt;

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
  public final RelativeLayout studyExerciseReport;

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
   * Private, so instances come only from bind after every reference has been checked for null; the
   * arguments are stored unchanged.
   */
  private DyLayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding(
      @NonNull ConstraintLayout rootView, @NonNull ClickReadTabView crtStudyCommunity,
      @NonNull ClickReadTabView eye, @NonNull ClickReadTabView feedback,
      @NonNull ClickReadTabView help, @NonNull ConstraintLayout moreLayoutSimple,
      @NonNull ClickReadTabView report, @NonNull ClickReadTabView reportIcon,
      @NonNull TextView reportTxt, @NonNull RelativeLayout rlEye,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlGuide,
      @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlStudyCommunity, @NonNull ClickReadTabView share,
      @NonNull RelativeLayout studyExerciseReport, @NonNull TextView tvEye,
      @NonNull TextView tvFeedback, @NonNull TextView tvGuide, @NonNull TextView tvReport,
      @NonNull TextView tvShare, @NonNull TextView tvStudyCommunity) {
    this.rootView = rootView;
    this.crtStudyCommunity = crtStudyCommunity;
    this.eye = eye;
    this.feedback = feedback;
    this.help = help;
    this.moreLayoutSimple = moreLayoutSimple;
    this.report = report;
    this.reportIcon = reportIcon;
    this.reportTxt = reportTxt;
    this.rlEye = rlEye;
    this.rlFeedback = rlFeedback;
    this.rlGuide = rlGuide;
    this.rlReport = rlReport;
    this.rlShare = rlShare;
    this.rlStudyCommunity = rlStudyCommunity;
    this.share = share;
    this.studyExerciseReport = studyExerciseReport;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it wherever needed.
   */
  @NonNull
  public static DyLayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyLayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater compute layout params from
    // the parent without adding the view. The optional add follows separately, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dy_layout_new_clickread_header_expand_simple_study_community, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one reused by an adapter. The
   * view must be a ConstraintLayout and must contain every id checked below.
   */
  @NonNull
  public static DyLayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding bind(
      @NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the failure message names exactly
    // the id that was not found.
    int id;
    // Each lookup that returns null breaks out of this labelled block, skipping the constructor
    // and falling through to the throw, so lookups stop at the first miss. For example, if
    // rl_share is absent, the nine lookups before it succeed, id becomes R.id.rl_share, and the
    // message names that id.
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

      // The cast comes before report is looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException even if later ids are also missing.
      ConstraintLayout moreLayoutSimple = (ConstraintLayout) rootView;

      id = R.id.report;
      ClickReadTabView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_icon;
      ClickReadTabView reportIcon = rootView.findViewById(id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.reportTxt;
      TextView reportTxt = rootView.findViewById(id);
      if (reportTxt == null) {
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

      id = R.id.study_exercise_report;
      RelativeLayout studyExerciseReport = rootView.findViewById(id);
      if (studyExerciseReport == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new DyLayoutNewClickreadHeaderExpandSimpleStudyCommunityBinding((ConstraintLayout) rootView,
          crtStudyCommunity, eye, feedback, help, moreLayoutSimple, report, reportIcon, reportTxt,
          rlEye, rlFeedback, rlGuide, rlReport, rlShare, rlStudyCommunity, share,
          studyExerciseReport, tvEye, tvFeedback, tvGuide, tvReport, tvShare, tvStudyCommunity);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
