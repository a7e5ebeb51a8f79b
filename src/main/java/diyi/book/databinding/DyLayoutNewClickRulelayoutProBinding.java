/*
 * Holds typed references to every view with an id that this binding expects in the
 * dy_layout_new_click_rulelayout_pro layout, so callers can reach them without repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each view in a fixed order and
 * throws at the first one that is absent. Only a complete set reaches the private constructor, so
 * every public field of an instance is non-null. The root itself must be a RelativeLayout, and
 * getRoot hands it back for attaching to the view tree.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

/**
 * Instances are immutable after construction: all fields are final and set once, so a binding
 * always reflects the views found when bind ran, even if the hierarchy changes later.
 */
public final class DyLayoutNewClickRulelayoutProBinding implements ViewBinding {
  /**
   * Private, unlike the child views, and exposed only through getRoot so the ViewBinding contract
   * fixes its type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout Group does not draw anything itself; changing its visibility changes the
   * visibility of the views it references, so hiding this one hides a whole set of views at once.
   */
  @NonNull
  public final Group chuangguanGroup;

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
   * Typed only as View, so callers get no TextView or ProgressBar methods on it; any cast is the
   * caller's responsibility.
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
  public final Group ketangGroup;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final Group mathBookGroup2;

  /**
   * The four progress bars pair with the click, follow, recite and study time labels by name; the
   * pairing is kept only by the layout, not by this class.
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

  /**
   * The only child typed as a ConstraintLayout, which is where the Group fields above take effect
   * if they reference views inside it.
   */
  @NonNull
  public final ConstraintLayout ruleLayout;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView studyTimeToday;

  @NonNull
  public final TextView studyTimeTotal;

  @NonNull
  public final Group zhouzhoulianGroup;

  /**
   * Private so that bind is the only way in, which guarantees each argument has already passed its
   * null check; it only stores references and does no validation of its own.
   */
  private DyLayoutNewClickRulelayoutProBinding(@NonNull RelativeLayout rootView,
      @NonNull Group chuangguanGroup, @NonNull TextView clickRuleButton,
      @NonNull TextView clickStudy, @NonNull TextView clickStudyToday,
      @NonNull TextView clickStudyTotal, @NonNull TextView energy1, @NonNull TextView energy2,
      @NonNull TextView energy3, @NonNull TextView energyName1, @NonNull TextView energyName2,
      @NonNull TextView energyName3, @NonNull View extraView, @NonNull TextView follow,
      @NonNull TextView followToday, @NonNull TextView followTotal, @NonNull Group ketangGroup,
      @NonNull View line1, @NonNull View line2, @NonNull Group mathBookGroup2,
      @NonNull ProgressBar progressClick, @NonNull ProgressBar progressFollow,
      @NonNull ProgressBar progressRecite, @NonNull ProgressBar progressTime,
      @NonNull TextView recite, @NonNull TextView reciteToday, @NonNull TextView reciteTotal,
      @NonNull View ruleBg, @NonNull TextView ruleContent, @NonNull ConstraintLayout ruleLayout,
      @NonNull TextView ruleTitle, @NonNull TextView studyTime, @NonNull TextView studyTimeToday,
      @NonNull TextView studyTimeTotal, @NonNull Group zhouzhoulianGroup) {
    this.rootView = rootView;
    this.chuangguanGroup = chuangguanGroup;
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
    this.ketangGroup = ketangGroup;
    this.line1 = line1;
    this.line2 = line2;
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
    this.zhouzhoulianGroup = zhouzhoulianGroup;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, not a copy, so adding it to a parent
   * moves that exact view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment; layout parameters from the
   * root element are then not resolved against any container.
   */
  @NonNull
  public static DyLayoutNewClickRulelayoutProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static DyLayoutNewClickRulelayoutProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false so the call returns the layout's own root rather
    // than the parent; attaching a second time below would otherwise fail.
    View root = inflater.inflate(R.layout.dy_layout_new_click_rulelayout_pro, parent, false);
    // Attaching here, after inflation, still lets the parent supply layout parameters during
    // inflate while the binding keeps a reference to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing any required id fails here
    // too, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and ClassCastException if the root is
   * not a RelativeLayout; a view of the wrong subclass for its field also fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public static DyLayoutNewClickRulelayoutProBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null, for the error message below.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call; falling off its
    // end is the only way to reach the throw.
    missingId: {
      // Lookups run in this order, so if several ids are missing the message names only the first
      // one in this sequence, here chuangguan_group.
      id = R.id.chuangguan_group;
      Group chuangguanGroup = rootView.findViewById(id);
      if (chuangguanGroup == null) {
        break missingId;
      }

      id = R.id.click_rule_button;
      TextView clickRuleButton = rootView.findViewById(id);
      if (clickRuleButton == null) {
        break missingId;
      }

      id = R.id.click_study;
      TextView clickStudy = rootView.findViewById(id);
      if (clickStudy == null) {
        break missingId;
      }

      id = R.id.click_study_today;
      TextView clickStudyToday = rootView.findViewById(id);
      if (clickStudyToday == null) {
        break missingId;
      }

      id = R.id.click_study_total;
      TextView clickStudyTotal = rootView.findViewById(id);
      if (clickStudyTotal == null) {
        break missingId;
      }

      id = R.id.energy1;
      TextView energy1 = rootView.findViewById(id);
      if (energy1 == null) {
        break missingId;
      }

      id = R.id.energy2;
      TextView energy2 = rootView.findViewById(id);
      if (energy2 == null) {
        break missingId;
      }

      id = R.id.energy3;
      TextView energy3 = rootView.findViewById(id);
      if (energy3 == null) {
        break missingId;
      }

      id = R.id.energyName1;
      TextView energyName1 = rootView.findViewById(id);
      if (energyName1 == null) {
        break missingId;
      }

      id = R.id.energyName2;
      TextView energyName2 = rootView.findViewById(id);
      if (energyName2 == null) {
        break missingId;
      }

      id = R.id.energyName3;
      TextView energyName3 = rootView.findViewById(id);
      if (energyName3 == null) {
        break missingId;
      }

      id = R.id.extra_view;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth, not only directly under the RelativeLayout.
      View extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_today;
      TextView followToday = rootView.findViewById(id);
      if (followToday == null) {
        break missingId;
      }

      id = R.id.follow_total;
      TextView followTotal = rootView.findViewById(id);
      if (followTotal == null) {
        break missingId;
      }

      id = R.id.ketang_group;
      Group ketangGroup = rootView.findViewById(id);
      if (ketangGroup == null) {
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

      id = R.id.math_book_group2;
      Group mathBookGroup2 = rootView.findViewById(id);
      if (mathBookGroup2 == null) {
        break missingId;
      }

      id = R.id.progress_click;
      ProgressBar progressClick = rootView.findViewById(id);
      if (progressClick == null) {
        break missingId;
      }

      id = R.id.progress_follow;
      ProgressBar progressFollow = rootView.findViewById(id);
      if (progressFollow == null) {
        break missingId;
      }

      id = R.id.progress_recite;
      ProgressBar progressRecite = rootView.findViewById(id);
      if (progressRecite == null) {
        break missingId;
      }

      id = R.id.progress_time;
      ProgressBar progressTime = rootView.findViewById(id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.recite;
      TextView recite = rootView.findViewById(id);
      if (recite == null) {
        break missingId;
      }

      id = R.id.recite_today;
      TextView reciteToday = rootView.findViewById(id);
      if (reciteToday == null) {
        break missingId;
      }

      id = R.id.recite_total;
      TextView reciteTotal = rootView.findViewById(id);
      if (reciteTotal == null) {
        break missingId;
      }

      id = R.id.ruleBg;
      View ruleBg = rootView.findViewById(id);
      if (ruleBg == null) {
        break missingId;
      }

      id = R.id.rule_content;
      TextView ruleContent = rootView.findViewById(id);
      if (ruleContent == null) {
        break missingId;
      }

      id = R.id.rule_layout;
      ConstraintLayout ruleLayout = rootView.findViewById(id);
      if (ruleLayout == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = rootView.findViewById(id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.study_time_today;
      TextView studyTimeToday = rootView.findViewById(id);
      if (studyTimeToday == null) {
        break missingId;
      }

      id = R.id.study_time_total;
      TextView studyTimeTotal = rootView.findViewById(id);
      if (studyTimeTotal == null) {
        break missingId;
      }

      id = R.id.zhouzhoulian_group;
      Group zhouzhoulianGroup = rootView.findViewById(id);
      if (zhouzhoulianGroup == null) {
        break missingId;
      }

      // The cast is checked only here, after all thirty-four lookups have succeeded, so a wrong
      // root type surfaces only once every id is present.
      return new DyLayoutNewClickRulelayoutProBinding((RelativeLayout) rootView, chuangguanGroup,
          clickRuleButton, clickStudy, clickStudyToday, clickStudyTotal, energy1, energy2, energy3,
          energyName1, energyName2, energyName3, extraView, follow, followToday, followTotal,
          ketangGroup, line1, line2, mathBookGroup2, progressClick, progressFollow, progressRecite,
          progressTime, recite, reciteToday, reciteTotal, ruleBg, ruleContent, ruleLayout,
          ruleTitle, studyTime, studyTimeToday, studyTimeTotal, zhouzhoulianGroup);
    }
    // Turns the numeric id back into its full resource name, such as package:id/name, so the
    // message identifies the view in the layout rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so callers that catch
    // it see a missing-view failure under that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
