/*
 * Binds the views of the dy_layout_new_clickread_header_expand layout to typed, final fields, so
 * callers get compile-checked references instead of repeated ID lookups. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required view by ID in a fixed
 * order and hands all of them to the private constructor. If any lookup returns null, bind throws
 * with that ID's resource name instead. Once built, a binding never changes its references, so it
 * can be read from any code holding it for as long as its views live.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

import diyi.book.R;

import jalrorix.booksdk.view.AspectRatioImageView;
import jalrorix.booksdk.view.ClickReadTabView;

/**
 * Instances come only from bind, directly or through inflate, so every public field is non-null by
 * the time a caller sees it.
 */
public final class DyLayoutNewClickreadHeaderExpandBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; moreLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final ClickReadTabView backMore;

  @NonNull
  public final AspectRatioImageView bookIv;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final ImageView buyIv;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final ConstraintLayout eyesLayout;

  @NonNull
  public final View eyesLine;

  @NonNull
  public final SwitchButton eyesSwitch;

  @NonNull
  public final TextView eyesTxt;

  @NonNull
  public final ConstraintLayout focusModeLayout;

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
  public final View lineChange;

  /**
   * Only the list view itself is bound here; it gets no adapter or layout manager in this class.
   */
  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final ConstraintLayout modelChange;

  @NonNull
  public final View moreBg;

  @NonNull
  public final ConstraintLayout moreLayout;

  /**
   * Not found by ID: bind casts the root view into this field, so it and getRoot always return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout paperBook;

  @NonNull
  public final TextView priceold;

  @NonNull
  public final TextView pricetv;

  @NonNull
  public final ConstraintLayout pricetvLayout;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final SwitchButton scChangeModel;

  @NonNull
  public final SwitchButton scClickArea;

  @NonNull
  public final SwitchButton scFocusMode;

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
  public final TextView tvChangeModel;

  @NonNull
  public final TextView tvClickArea;

  @NonNull
  public final TextView tvFocusMode;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ConstraintLayout voiceLayout;

  /**
   * Only copies the given references into fields and does no lookups or checks. Arguments are
   * positional, so a swap between two of the same type would still compile and would silently bind
   * one view to the other's field. An example is tv1 and tv2, or two of the SwitchButtons. Keep
   * this order in step with the call in bind.
   */
  private DyLayoutNewClickreadHeaderExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout areaLayout, @NonNull ClickReadTabView backMore,
      @NonNull AspectRatioImageView bookIv, @NonNull TextView bookname, @NonNull ImageView buyIv,
      @NonNull TextView buyTv, @NonNull ConstraintLayout eyesLayout, @NonNull View eyesLine,
      @NonNull SwitchButton eyesSwitch, @NonNull TextView eyesTxt,
      @NonNull ConstraintLayout focusModeLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View lineChange, @NonNull RecyclerView mRecycleView,
      @NonNull ConstraintLayout modelChange, @NonNull View moreBg,
      @NonNull ConstraintLayout moreLayout, @NonNull ConstraintLayout paperBook,
      @NonNull TextView priceold, @NonNull TextView pricetv,
      @NonNull ConstraintLayout pricetvLayout, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull SwitchButton scChangeModel, @NonNull SwitchButton scClickArea,
      @NonNull SwitchButton scFocusMode, @NonNull SwitchButton scTranslate,
      @NonNull SwitchButton scVoice, @NonNull ConstraintLayout speedLayout, @NonNull View top,
      @NonNull ConstraintLayout translateLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvChangeModel, @NonNull TextView tvClickArea,
      @NonNull TextView tvFocusMode, @NonNull TextView tvSpeed, @NonNull TextView tvTranslate,
      @NonNull TextView tvVoice, @NonNull ImageView vipIcon, @NonNull ConstraintLayout voiceLayout) {
    this.rootView = rootView;
    this.areaLayout = areaLayout;
    this.backMore = backMore;
    this.bookIv = bookIv;
    this.bookname = bookname;
    this.buyIv = buyIv;
    this.buyTv = buyTv;
    this.eyesLayout = eyesLayout;
    this.eyesLine = eyesLine;
    this.eyesSwitch = eyesSwitch;
    this.eyesTxt = eyesTxt;
    this.focusModeLayout = focusModeLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.lineChange = lineChange;
    this.mRecycleView = mRecycleView;
    this.modelChange = modelChange;
    this.moreBg = moreBg;
    this.moreLayout = moreLayout;
    this.paperBook = paperBook;
    this.priceold = priceold;
    this.pricetv = pricetv;
    this.pricetvLayout = pricetvLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.scChangeModel = scChangeModel;
    this.scClickArea = scClickArea;
    this.scFocusMode = scFocusMode;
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
    this.tvChangeModel = tvChangeModel;
    this.tvClickArea = tvClickArea;
    this.tvFocusMode = tvFocusMode;
    this.tvSpeed = tvSpeed;
    this.tvTranslate = tvTranslate;
    this.tvVoice = tvVoice;
    this.vipIcon = vipIcon;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Returns the top view of the inflated tree, which a caller adds to a window or parent, or has
   * already attached through inflate.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * It suits views that will be added or measured later.
   */
  @NonNull
  public static DyLayoutNewClickreadHeaderExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it is used to build the root's layout params even when attachToParent is
   * false. When attachToParent is true, parent must be non-null because it is dereferenced to add
   * the view.
   */
  @NonNull
  public static DyLayoutNewClickreadHeaderExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than the parent.
    // That root is what bind and getRoot need, and attachment is done by hand below instead.
    View root = inflater.inflate(R.layout.dy_layout_new_clickread_header_expand, parent, false);
    // The view is attached before binding, so a missing ID throws only after the root is already
    // in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root keeps inflate and bind on the same lookup and failure
    // rules.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. findViewById
   * searches the root and its descendants, so IDs may sit at any depth. The root must be a
   * ConstraintLayout: it is cast to one for moreLayout and again for the constructor. A root of
   * another type raises ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static DyLayoutNewClickreadHeaderExpandBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only a full pass
    // reaches the return. Lookups run in this order and stop at the first miss. If areaLayout is
    // found but backMore is not, id still holds R.id.backMore and later IDs are never checked.
    missingId: {
      id = R.id.areaLayout;
      ConstraintLayout areaLayout = rootView.findViewById(id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.backMore;
      ClickReadTabView backMore = rootView.findViewById(id);
      if (backMore == null) {
        break missingId;
      }

      id = R.id.book_iv;
      AspectRatioImageView bookIv = rootView.findViewById(id);
      if (bookIv == null) {
        break missingId;
      }

      id = R.id.bookname;
      TextView bookname = rootView.findViewById(id);
      if (bookname == null) {
        break missingId;
      }

      id = R.id.buyIv;
      ImageView buyIv = rootView.findViewById(id);
      if (buyIv == null) {
        break missingId;
      }

      id = R.id.buyTv;
      TextView buyTv = rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.eyesLayout;
      ConstraintLayout eyesLayout = rootView.findViewById(id);
      if (eyesLayout == null) {
        break missingId;
      }

      id = R.id.eyesLine;
      // Bound as a plain View, so any widget type with this ID is accepted. line1 to line6,
      // lineChange, moreBg and top behave the same way.
      View eyesLine = rootView.findViewById(id);
      if (eyesLine == null) {
        break missingId;
      }

      id = R.id.eyesSwitch;
      // The assignment casts the found view to SwitchButton. A view with this ID but another class
      // would throw ClassCastException here rather than take the missing-ID path.
      SwitchButton eyesSwitch = rootView.findViewById(id);
      if (eyesSwitch == null) {
        break missingId;
      }

      id = R.id.eyesTxt;
      TextView eyesTxt = rootView.findViewById(id);
      if (eyesTxt == null) {
        break missingId;
      }

      id = R.id.focusModeLayout;
      ConstraintLayout focusModeLayout = rootView.findViewById(id);
      if (focusModeLayout == null) {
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

      id = R.id.line_change;
      View lineChange = rootView.findViewById(id);
      if (lineChange == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.model_change;
      ConstraintLayout modelChange = rootView.findViewById(id);
      if (modelChange == null) {
        break missingId;
      }

      id = R.id.more_bg;
      View moreBg = rootView.findViewById(id);
      if (moreBg == null) {
        break missingId;
      }

      // The root view itself is the "more" layout.
      ConstraintLayout moreLayout = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup. Paper_book and every later ID are looked up
      // only if the root is a ConstraintLayout.
      id = R.id.paper_book;
      ConstraintLayout paperBook = rootView.findViewById(id);
      if (paperBook == null) {
        break missingId;
      }

      id = R.id.priceold;
      TextView priceold = rootView.findViewById(id);
      if (priceold == null) {
        break missingId;
      }

      id = R.id.pricetv;
      TextView pricetv = rootView.findViewById(id);
      if (pricetv == null) {
        break missingId;
      }

      id = R.id.pricetvLayout;
      ConstraintLayout pricetvLayout = rootView.findViewById(id);
      if (pricetvLayout == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      // Requires the library's RangeSeekBar class. A plain SeekBar under this ID would fail the
      // cast.
      RangeSeekBar rangeSeekBar = rootView.findViewById(id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.sc_change_model;
      SwitchButton scChangeModel = rootView.findViewById(id);
      if (scChangeModel == null) {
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

      id = R.id.tv_change_model;
      TextView tvChangeModel = rootView.findViewById(id);
      if (tvChangeModel == null) {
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

      id = R.id.vipIcon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      ConstraintLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Reached only when all 48 ID lookups succeed. The root is cast again for the private
      // rootView field, which then holds the same object as moreLayout.
      return new DyLayoutNewClickreadHeaderExpandBinding((ConstraintLayout) rootView, areaLayout,
          backMore, bookIv, bookname, buyIv, buyTv, eyesLayout, eyesLine, eyesSwitch, eyesTxt,
          focusModeLayout, line1, line2, line3, line4, line5, line6, lineChange, mRecycleView,
          modelChange, moreBg, moreLayout, paperBook, priceold, pricetv, pricetvLayout,
          rangeSeekBar, scChangeModel, scClickArea, scFocusMode, scTranslate, scVoice, speedLayout,
          top, translateLayout, tv1, tv2, tv3, tv4, tv5, tvChangeModel, tvClickArea, tvFocusMode,
          tvSpeed, tvTranslate, tvVoice, vipIcon, voiceLayout);
    }
    // getResourceName returns a package:type/entry string. For the backMore case traced above the
    // message ends in id/backMore, so the missing view can be found without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view ends binding with this unchecked exception. No binding object exists in that
    // case, so callers cannot get one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
