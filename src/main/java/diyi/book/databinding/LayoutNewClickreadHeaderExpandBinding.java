/*
 * Holds typed references to the views of the expanded header layout so callers reach them without
 * repeated id lookups. Instances come only through the static methods: inflate creates the view
 * tree from the layout resource and passes its root to bind, which finds each required child by id
 * and hands all of them to the private constructor. The root must be a ConstraintLayout, and it
 * serves both as getRoot() and as moreLayout. A missing child makes bind throw instead of
 * returning a partial binding, so every public field of a built instance is non-null.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class LayoutNewClickreadHeaderExpandBinding implements ViewBinding {

  /**
   * Same object that was passed to bind. It is exposed through getRoot() and also stored in
   * moreLayout, so the two always refer to one view.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout areaLayout;

  @NonNull public final ClickReadTabView backMore;

  @NonNull public final ConstraintLayout focusModeLayout;

  @NonNull public final ConstraintLayout followModeLayout;

  /**
   * The line fields are typed as plain View, so bind accepts any view class under those ids and
   * callers get only View methods.
   */
  @NonNull public final View line1;

  @NonNull public final View line2;

  @NonNull public final View line3;

  @NonNull public final View line4;

  @NonNull public final View line5;

  @NonNull public final View line6;

  @NonNull public final View moreBg;

  /**
   * Not found by id: bind stores the root itself here, so moreLayout == getRoot() for every
   * instance.
   */
  @NonNull public final ConstraintLayout moreLayout;

  @NonNull public final RangeSeekBar rangeSeekBar;

  @NonNull public final SwitchButton scClickArea;

  @NonNull public final SwitchButton scFocusMode;

  @NonNull public final SwitchButton scFollowMode;

  @NonNull public final SwitchButton scTranslate;

  @NonNull public final SwitchButton scVoice;

  @NonNull public final ConstraintLayout speedLayout;

  @NonNull public final View top;

  @NonNull public final ConstraintLayout translateLayout;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tv2;

  @NonNull public final TextView tv3;

  @NonNull public final TextView tv4;

  @NonNull public final TextView tv5;

  @NonNull public final TextView tvClickArea;

  @NonNull public final TextView tvFocusMode;

  @NonNull public final TextView tvFollowMode;

  @NonNull public final TextView tvSpeed;

  @NonNull public final TextView tvTranslate;

  @NonNull public final TextView tvVoice;

  @NonNull public final ConstraintLayout voiceLayout;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup has
   * succeeded; the constructor just stores the references and does no checks of its own.
   */
  private LayoutNewClickreadHeaderExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull ClickReadTabView backMore,
      @NonNull ConstraintLayout focusModeLayout, @NonNull ConstraintLayout followModeLayout,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View moreBg,
      @NonNull ConstraintLayout moreLayout, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull SwitchButton scClickArea, @NonNull SwitchButton scFocusMode,
      @NonNull SwitchButton scFollowMode, @NonNull SwitchButton scTranslate,
      @NonNull SwitchButton scVoice, @NonNull ConstraintLayout speedLayout, @NonNull View top,
      @NonNull ConstraintLayout translateLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvClickArea, @NonNull TextView tvFocusMode, @NonNull TextView tvFollowMode,
      @NonNull TextView tvSpeed, @NonNull TextView tvTranslate, @NonNull TextView tvVoice,
      @NonNull ConstraintLayout voiceLayout) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.backMore = backMore;
    this.focusModeLayout = focusModeLayout;
    this.followModeLayout = followModeLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.moreBg = moreBg;
    this.moreLayout = moreLayout;
    this.rangeSeekBar = rangeSeekBar;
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
    this.tvFocusMode = tvFocusMode;
    this.tvFollowMode = tvFollowMode;
    this.tvSpeed = tvSpeed;
    this.tvTranslate = tvTranslate;
    this.tvVoice = tvVoice;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Returns the root given to bind, the same ConstraintLayout held in moreLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutNewClickreadHeaderExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, which bind
    // needs. The parent is still passed so the inflater can build layout parameters for that root
    // from it.
    View root = inflater.inflate(R.layout.layout_new_clickread_header_expand, parent, false);
    // Attaching is done here by hand, so attachToParent true requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewClickreadHeaderExpandBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. The successful path returns inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.areaLayout;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // rather than being reported as missing.
      ConstraintLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.backMore;
      ClickReadTabView backMore = rootView.findViewById(id);
      if (backMore == null) {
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

      id = R.id.more_bg;
      View moreBg = rootView.findViewById(id);
      if (moreBg == null) {
        break missingId;
      }

      // No lookup and no null check here: the root becomes moreLayout. A root that is not a
      // ConstraintLayout fails at this cast, after the first eleven lookups, from areaLayout to
      // moreBg, have already succeeded.
      ConstraintLayout moreLayout = (ConstraintLayout) rootView;

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = rootView.findViewById(id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.sc_click_area;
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

      id = R.id.voiceLayout;
      ConstraintLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. Arguments must follow the constructor's
      // parameter order; many share a type, so swapping two of the same type, for example tv1 and
      // tv2, compiles but binds the wrong views.
      return new LayoutNewClickreadHeaderExpandBinding((ConstraintLayout) rootView, areaLayout,
          backMore, focusModeLayout, followModeLayout, line1, line2, line3, line4, line5, line6,
          moreBg, moreLayout, rangeSeekBar, scClickArea, scFocusMode, scFollowMode, scTranslate,
          scVoice, speedLayout, top, translateLayout, tv1, tv2, tv3, tv4, tv5, tvClickArea,
          tvFocusMode, tvFollowMode, tvSpeed, tvTranslate, tvVoice, voiceLayout);
    }
    // id still holds the lookup that failed. For example, if tv3 is absent, getResourceName turns
    // its id into the full package:type/entry name and the message ends with that.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it surfaces a layout that
    // lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
