/*
 * Holds typed references to every view that bind requires in the layout
 * layout_new_clickread_header_expand_base, so callers reach its switches, tabs, labels, range seek
 * bar and sub-layouts through fields instead of repeated lookups. Callers either inflate the
 * layout through one of the inflate methods, which both end in bind, or hand an already inflated
 * root to bind directly. bind resolves each view by ID under the root and passes them all to the
 * private constructor, which only stores them; no field changes after that. The root must be a
 * ConstraintLayout, and it also serves as moreLayout. A missing ID stops binding with a
 * NullPointerException naming that ID.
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

import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class LayoutNewClickreadHeaderExpandBaseBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores the same object here and in moreLayout, so the two
   * references never differ.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final ClickReadTabView backMore;

  @NonNull
  public final ClickReadTabView eye;

  @NonNull
  public final ClickReadTabView feedback;

  @NonNull
  public final ConstraintLayout focusModeLayout;

  @NonNull
  public final ConstraintLayout followModeLayout;

  @NonNull
  public final ClickReadTabView help;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View moreBg;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so changing moreLayout's
   * attributes changes the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final RelativeLayout rlEye;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final SwitchButton scClickArea;

  @NonNull
  public final SwitchButton scFocusMode;

  @NonNull
  public final SwitchButton scFollowMode;

  @NonNull
  public final SwitchButton scTranslate;

  @NonNull
  public final SwitchButton scVoice;

  @NonNull
  public final ConstraintLayout speedLayout;

  @NonNull
  public final View top;

  @NonNull
  public final ConstraintLayout translateLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvClickArea;

  @NonNull
  public final TextView tvEye;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFocusMode;

  @NonNull
  public final TextView tvFollowMode;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final ConstraintLayout voiceLayout;

  /**
   * Performs no null checks; the non-null guarantee comes from bind, its only caller in this
   * class, which rejects any missing view before construction.
   */
  private LayoutNewClickreadHeaderExpandBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull ClickReadTabView backMore,
      @NonNull ClickReadTabView eye, @NonNull ClickReadTabView feedback,
      @NonNull ConstraintLayout focusModeLayout, @NonNull ConstraintLayout followModeLayout,
      @NonNull ClickReadTabView help, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View moreBg, @NonNull ConstraintLayout moreLayout,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull RelativeLayout rlEye,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlGuide,
      @NonNull SwitchButton scClickArea, @NonNull SwitchButton scFocusMode,
      @NonNull SwitchButton scFollowMode, @NonNull SwitchButton scTranslate,
      @NonNull SwitchButton scVoice, @NonNull ConstraintLayout speedLayout, @NonNull View top,
      @NonNull ConstraintLayout translateLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvClickArea, @NonNull TextView tvEye, @NonNull TextView tvFeedback,
      @NonNull TextView tvFocusMode, @NonNull TextView tvFollowMode, @NonNull TextView tvGuide,
      @NonNull TextView tvSpeed, @NonNull TextView tvTranslate, @NonNull TextView tvVoice,
      @NonNull ConstraintLayout voiceLayout) {
    // Many parameters share a type (View, TextView, SwitchButton), so swapping two arguments in
    // bind's constructor call would compile yet store the wrong views; parameter order here and
    // argument order there must stay aligned.
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.backMore = backMore;
    this.eye = eye;
    this.feedback = feedback;
    this.focusModeLayout = focusModeLayout;
    this.followModeLayout = followModeLayout;
    this.help = help;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.moreBg = moreBg;
    this.moreLayout = moreLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.rlEye = rlEye;
    this.rlFeedback = rlFeedback;
    this.rlGuide = rlGuide;
    this.scClickArea = scClickArea;
    this.scFocusMode = scFocusMode;
    this.scFollowMode = scFollowMode;
    this.scTranslate = scTranslate;
    this.scVoice = scVoice;
    this.speedLayout = speedLayout;
    this.top = top;
    this.translateLayout = translateLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvClickArea = tvClickArea;
    this.tvEye = tvEye;
    this.tvFeedback = tvFeedback;
    this.tvFocusMode = tvFocusMode;
    this.tvFollowMode = tvFollowMode;
    this.tvGuide = tvGuide;
    this.tvSpeed = tvSpeed;
    this.tvTranslate = tvTranslate;
    this.tvVoice = tvVoice;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Returns the root held since construction; no inflation or lookup happens here.
    return rootView;
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and is not
    // placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent for layout params and choose whether to attach; either way the
   * result is a fully bound instance or an exception.
   */
  @NonNull
  public static LayoutNewClickreadHeaderExpandBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted: a non-null parent still
    // supplies layout params for the root, and attaching by hand below keeps the returned view the
    // layout's own root, since inflate returns the parent instead when it attaches.
    View root = inflater.inflate(R.layout.layout_new_clickread_header_expand_base, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in the parent here, so a failing bind throws while
    // leaving it attached.
    return bind(root);
  }

  /**
   * Accepts any already inflated root; it must be a ConstraintLayout containing every ID looked up
   * below.
   */
  @NonNull
  public static LayoutNewClickreadHeaderExpandBaseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Labeled block: each lookup that returns null jumps past the return to the throw, so only the
    // first missing view is reported. Example: if areaLayout exists but backMore does not, id
    // equals R.id.backMore when the break runs and later IDs are never searched.
    missingId: {
      id = R.id.areaLayout;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view of another class under this ID raises a ClassCastException rather than the
      // missing-ID error.
      ConstraintLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.backMore;
      ClickReadTabView backMore = rootView.findViewById(id);
      if (backMore == null) {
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

      id = R.id.focusModeLayout;
      ConstraintLayout focusModeLayout = rootView.findViewById(id);
      if (focusModeLayout == null) {
        break missingId;
      }

      id = R.id.followModeLayout;
      ConstraintLayout followModeLayout = rootView.findViewById(id);
      if (followModeLayout == null) {
        break missingId;
      }

      id = R.id.help;
      ClickReadTabView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 through line6 are bound as plain View, so any view class under these IDs is
      // accepted.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      // R.id entries use the layout's snake_case names (more_bg, rl_eye, sc_voice and so on), not
      // the camelCase field names they are stored under.
      id = R.id.more_bg;
      View moreBg = rootView.findViewById(id);
      if (moreBg == null) {
        break missingId;
      }

      // Cast with no ID or null check; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run, instead of the missing-ID
      // exception.
      ConstraintLayout moreLayout = (ConstraintLayout) rootView;

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = rootView.findViewById(id);
      if (rangeSeekBar == null) {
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

      id = R.id.sc_click_area;
      // Each of the five SwitchButton lookups is checked on its own, so the error names the exact
      // switch that is absent.
      SwitchButton scClickArea = rootView.findViewById(id);
      if (scClickArea == null) {
        break missingId;
      }

      id = R.id.sc_focus_mode;
      SwitchButton scFocusMode = rootView.findViewById(id);
      if (scFocusMode == null) {
        break missingId;
      }

      id = R.id.sc_follow_mode;
      SwitchButton scFollowMode = rootView.findViewById(id);
      if (scFollowMode == null) {
        break missingId;
      }

      id = R.id.sc_translate;
      SwitchButton scTranslate = rootView.findViewById(id);
      if (scTranslate == null) {
        break missingId;
      }

      id = R.id.sc_voice;
      SwitchButton scVoice = rootView.findViewById(id);
      if (scVoice == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      ConstraintLayout speedLayout = rootView.findViewById(id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.translateLayout;
      ConstraintLayout translateLayout = rootView.findViewById(id);
      if (translateLayout == null) {
        break missingId;
      }

      // tv1 to tv5 are searched in numeric order; the first missing one stops the search before
      // later labels.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_click_area;
      TextView tvClickArea = rootView.findViewById(id);
      if (tvClickArea == null) {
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

      id = R.id.tv_focus_mode;
      TextView tvFocusMode = rootView.findViewById(id);
      if (tvFocusMode == null) {
        break missingId;
      }

      id = R.id.tv_follow_mode;
      TextView tvFollowMode = rootView.findViewById(id);
      if (tvFollowMode == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // Last lookup; reaching the return means every ID above resolved to a non-null view.
      id = R.id.voiceLayout;
      ConstraintLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The root cast already succeeded at the moreLayout assignment, so it cannot fail here; the
      // argument order must match the constructor's parameter list exactly.
      return new LayoutNewClickreadHeaderExpandBaseBinding((ConstraintLayout) rootView, areaLayout,
          backMore, eye, feedback, focusModeLayout, followModeLayout, help, line1, line2, line3,
          line4, line5, line6, moreBg, moreLayout, rangeSeekBar, rlEye, rlFeedback, rlGuide,
          scClickArea, scFocusMode, scFollowMode, scTranslate, scVoice, speedLayout, top,
          translateLayout, tv1, tv2, tv3, tv4, tv5, tvClickArea, tvEye, tvFeedback, tvFocusMode,
          tvFollowMode, tvGuide, tvSpeed, tvTranslate, tvVoice, voiceLayout);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the message
    // identifies the view; getResourceName throws Resources.NotFoundException if these resources
    // do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so callers of bind and of both inflate methods get this exception
    // and never a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
