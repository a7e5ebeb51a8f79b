/*
 * Turns the inflated layout_new_click_rulelayout_pro view tree into one object with a typed,
 * non-null field for each of its named child views. Callers either inflate the layout through
 * inflate(), which ends in bind(), or pass an existing tree straight to bind(). bind() finds every
 * child by resource ID, fails on the first one that is absent, and only then builds the object
 * through the private constructor. Once built, the object holds fixed references to those views
 * and shares them with the caller, who reads and changes them directly.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

/**
 * Instances exist only through bind(), so each non-null field is backed by a view that was found
 * in the tree when the object was built.
 */
public final class LayoutNewClickRulelayoutProBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(); bind() casts the given root to ConstraintLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickRuleButton;

  @NonNull
  public final TextView clickStudy;

  @NonNull
  public final TextView clickStudyToday;

  @NonNull
  public final TextView clickStudyTotal;

  @NonNull
  public final TextView energy1;

  @NonNull
  public final TextView energy2;

  @NonNull
  public final TextView energy3;

  @NonNull
  public final TextView energyName1;

  @NonNull
  public final TextView energyName2;

  @NonNull
  public final TextView energyName3;

  /**
   * Typed as plain View because bind() looks it up without a cast, so any widget class with this
   * ID is accepted.
   */
  @NonNull
  public final View extraView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followToday;

  @NonNull
  public final TextView followTotal;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * A ConstraintLayout Group sets visibility and elevation for the views it references, so
   * changing this field's visibility affects several views at once.
   */
  @NonNull
  public final Group mathBookGroup;

  @NonNull
  public final Group mathBookGroup2;

  /**
   * These four bars are ProgressBar references; bind() casts each lookup, so a view of another
   * class with the same ID makes bind() throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ProgressBar progressClick;

  @NonNull
  public final ProgressBar progressFollow;

  @NonNull
  public final ProgressBar progressRecite;

  @NonNull
  public final ProgressBar progressTime;

  @NonNull
  public final TextView recite;

  @NonNull
  public final TextView reciteToday;

  @NonNull
  public final TextView reciteTotal;

  @NonNull
  public final View ruleBg;

  @NonNull
  public final TextView ruleContent;

  @NonNull
  public final View ruleLayout;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView studyTimeToday;

  @NonNull
  public final TextView studyTimeTotal;

  /**
   * Only stores the references it is given; all lookups and checks happen in bind() before this
   * runs.
   */
  private LayoutNewClickRulelayoutProBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickRuleButton, @NonNull TextView clickStudy,
      @NonNull TextView clickStudyToday, @NonNull TextView clickStudyTotal,
      @NonNull TextView energy1, @NonNull TextView energy2, @NonNull TextView energy3,
      @NonNull TextView energyName1, @NonNull TextView energyName2, @NonNull TextView energyName3,
      @NonNull View extraView, @NonNull TextView follow, @NonNull TextView followToday,
      @NonNull TextView followTotal, @NonNull View line1, @NonNull View line2,
      @NonNull Group mathBookGroup, @NonNull Group mathBookGroup2,
      @NonNull ProgressBar progressClick, @NonNull ProgressBar progressFollow,
      @NonNull ProgressBar progressRecite, @NonNull ProgressBar progressTime,
      @NonNull TextView recite, @NonNull TextView reciteToday, @NonNull TextView reciteTotal,
      @NonNull View ruleBg, @NonNull TextView ruleContent, @NonNull View ruleLayout,
      @NonNull TextView ruleTitle, @NonNull TextView studyTime, @NonNull TextView studyTimeToday,
      @NonNull TextView studyTimeTotal) {
    this.rootView = rootView;
    this.clickRuleButton = clickRuleButton;
    this.clickStudy = clickStudy;
    this.clickStudyToday = clickStudyToday;
    this.clickStudyTotal = clickStudyTotal;
    this.energy1 = energy1;
    this.energy2 = energy2;
    this.energy3 = energy3;
    this.energyName1 = energyName1;
    this.energyName2 = energyName2;
    this.energyName3 = energyName3;
    this.extraView = extraView;
    this.follow = follow;
    this.followToday = followToday;
    this.followTotal = followTotal;
    this.line1 = line1;
    this.line2 = line2;
    this.mathBookGroup = mathBookGroup;
    this.mathBookGroup2 = mathBookGroup2;
    this.progressClick = progressClick;
    this.progressFollow = progressFollow;
    this.progressRecite = progressRecite;
    this.progressTime = progressTime;
    this.recite = recite;
    this.reciteToday = reciteToday;
    this.reciteTotal = reciteTotal;
    this.ruleBg = ruleBg;
    this.ruleContent = ruleContent;
    this.ruleLayout = ruleLayout;
    this.ruleTitle = ruleTitle;
    this.studyTime = studyTime;
    this.studyTimeToday = studyTimeToday;
    this.studyTimeTotal = studyTimeTotal;
  }

  /**
   * Returns the same ConstraintLayout passed to bind(), so a caller that adds the root to a parent
   * or sets it as content shares the same tree as every field here.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for inflating with no parent; the root then gets no LayoutParams from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static LayoutNewClickRulelayoutProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it
   * directly with addView.
   */
  @NonNull
  public static LayoutNewClickRulelayoutProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here stops the inflater from attaching the root itself, while a non-null
    // parent can still supply the root's LayoutParams; attaching is then left to the check below.
    View root = inflater.inflate(R.layout.layout_new_click_rulelayout_pro, parent, false);
    // addView appends the root as the parent's last child, so it is drawn above any children the
    // parent already had.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() does every lookup, so an inflated layout without one of the required IDs throws here
    // before any binding is returned.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; findViewById checks the root itself and then
   * searches its whole subtree for each ID.
   */
  @NonNull
  public static LayoutNewClickRulelayoutProBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the exception
    // code below, with id still set to the ID that failed.
    missingId: {
      id = R.id.click_rule_button;
      // If this first lookup returns null, id still holds click_rule_button when the block is
      // left, so the exception names that ID.
      TextView clickRuleButton = (TextView) rootView.findViewById(id);
      if (clickRuleButton == null) {
        break missingId;
      }

      id = R.id.click_study;
      TextView clickStudy = (TextView) rootView.findViewById(id);
      if (clickStudy == null) {
        break missingId;
      }

      id = R.id.click_study_today;
      TextView clickStudyToday = (TextView) rootView.findViewById(id);
      if (clickStudyToday == null) {
        break missingId;
      }

      id = R.id.click_study_total;
      TextView clickStudyTotal = (TextView) rootView.findViewById(id);
      if (clickStudyTotal == null) {
        break missingId;
      }

      id = R.id.energy1;
      TextView energy1 = (TextView) rootView.findViewById(id);
      if (energy1 == null) {
        break missingId;
      }

      id = R.id.energy2;
      TextView energy2 = (TextView) rootView.findViewById(id);
      if (energy2 == null) {
        break missingId;
      }

      id = R.id.energy3;
      TextView energy3 = (TextView) rootView.findViewById(id);
      if (energy3 == null) {
        break missingId;
      }

      id = R.id.energyName1;
      TextView energyName1 = (TextView) rootView.findViewById(id);
      if (energyName1 == null) {
        break missingId;
      }

      id = R.id.energyName2;
      TextView energyName2 = (TextView) rootView.findViewById(id);
      if (energyName2 == null) {
        break missingId;
      }

      id = R.id.energyName3;
      TextView energyName3 = (TextView) rootView.findViewById(id);
      if (energyName3 == null) {
        break missingId;
      }

      id = R.id.extra_view;
      // No cast is needed here because the field type is View, the same type findViewById returns.
      View extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = (TextView) rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_today;
      TextView followToday = (TextView) rootView.findViewById(id);
      if (followToday == null) {
        break missingId;
      }

      id = R.id.follow_total;
      TextView followTotal = (TextView) rootView.findViewById(id);
      if (followTotal == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.math_book_group;
      // Each check follows the same pattern: if math_book_group is found but math_book_group2 is
      // not, id holds math_book_group2 at the break and that is the name reported.
      Group mathBookGroup = (Group) rootView.findViewById(id);
      if (mathBookGroup == null) {
        break missingId;
      }

      id = R.id.math_book_group2;
      Group mathBookGroup2 = (Group) rootView.findViewById(id);
      if (mathBookGroup2 == null) {
        break missingId;
      }

      id = R.id.progress_click;
      ProgressBar progressClick = (ProgressBar) rootView.findViewById(id);
      if (progressClick == null) {
        break missingId;
      }

      id = R.id.progress_follow;
      ProgressBar progressFollow = (ProgressBar) rootView.findViewById(id);
      if (progressFollow == null) {
        break missingId;
      }

      id = R.id.progress_recite;
      ProgressBar progressRecite = (ProgressBar) rootView.findViewById(id);
      if (progressRecite == null) {
        break missingId;
      }

      id = R.id.progress_time;
      ProgressBar progressTime = (ProgressBar) rootView.findViewById(id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.recite;
      TextView recite = (TextView) rootView.findViewById(id);
      if (recite == null) {
        break missingId;
      }

      id = R.id.recite_today;
      TextView reciteToday = (TextView) rootView.findViewById(id);
      if (reciteToday == null) {
        break missingId;
      }

      id = R.id.recite_total;
      TextView reciteTotal = (TextView) rootView.findViewById(id);
      if (reciteTotal == null) {
        break missingId;
      }

      id = R.id.ruleBg;
      View ruleBg = rootView.findViewById(id);
      if (ruleBg == null) {
        break missingId;
      }

      id = R.id.rule_content;
      TextView ruleContent = (TextView) rootView.findViewById(id);
      if (ruleContent == null) {
        break missingId;
      }

      id = R.id.rule_layout;
      View ruleLayout = rootView.findViewById(id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = (TextView) rootView.findViewById(id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = (TextView) rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.study_time_today;
      TextView studyTimeToday = (TextView) rootView.findViewById(id);
      if (studyTimeToday == null) {
        break missingId;
      }

      id = R.id.study_time_total;
      TextView studyTimeTotal = (TextView) rootView.findViewById(id);
      if (studyTimeTotal == null) {
        break missingId;
      }

      // This line runs only when all 32 lookups returned non-null, so the object is never built
      // with part of its fields set.
      return new LayoutNewClickRulelayoutProBinding((ConstraintLayout) rootView, clickRuleButton,
          clickStudy, clickStudyToday, clickStudyTotal, energy1, energy2, energy3, energyName1,
          energyName2, energyName3, extraView, follow, followToday, followTotal, line1, line2,
          mathBookGroup, mathBookGroup2, progressClick, progressFollow, progressRecite, progressTime,
          recite, reciteToday, reciteTotal, ruleBg, ruleContent, ruleLayout, ruleTitle, studyTime,
          studyTimeToday, studyTimeTotal);
    }
    // getResourceName returns the full package:type/entry name for the ID that failed, which makes
    // the error point to the exact missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in an exception and never in a null return, which is what lets
    // the method keep its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
