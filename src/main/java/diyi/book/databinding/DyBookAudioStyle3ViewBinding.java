/*
 * Binds the views of the dy_book_audio_style_3_view layout into typed final fields, so callers
 * reach them without repeated lookups. A caller gets an instance from inflate or from bind.
 * Inflate inflates the layout, optionally adds it to a parent, and passes the new root to bind.
 * Bind looks up every required id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names that id's resource. The root must be a ConstraintLayout; getRoot
 * and the public rootView field refer to the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;

import diyi.book.R;

public final class DyBookAudioStyle3ViewBinding implements ViewBinding {
  /**
   * Backing field for getRoot. Bind passes the same cast root here and to the public rootView
   * field, so the two are never different objects.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * The Guideline fields hold the layout's positioning guides. Changing one, for example through
   * its layout params, moves every view that ConstraintLayout constrains to it.
   */
  @NonNull
  public final Guideline bgHorizontalLine;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final Guideline bottomContentHorizontalLine;

  @NonNull
  public final ConstraintLayout clNeedle;

  @NonNull
  public final ConstraintLayout clSeek;

  @NonNull
  public final Guideline endContentVerticalLine;

  @NonNull
  public final Guideline endHorizontalLine;

  @NonNull
  public final TextView endText;

  @NonNull
  public final Guideline endVerticalLine;

  @NonNull
  public final Guideline handleLine;

  @NonNull
  public final ConstraintLayout ivFloatBg;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView locakIv;

  @NonNull
  public final ImageView playCover;

  @NonNull
  public final ImageView playCoverBook;

  @NonNull
  public final Guideline progressHorizontalLine;

  @NonNull
  public final Guideline recordHorizontalLine;

  /**
   * The same ConstraintLayout that getRoot returns. Bind takes it from the cast root rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RangeSeekBar sbNumber;

  @NonNull
  public final Guideline startContentVerticalLine;

  @NonNull
  public final Guideline startHorizontalLine;

  @NonNull
  public final TextView startText;

  @NonNull
  public final Guideline startVerticalLine;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNeedle;

  /**
   * Private so that instances come only from bind, which has already rejected every null view.
   * Arguments are stored in declaration order with no further checks.
   */
  private DyBookAudioStyle3ViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Guideline bgHorizontalLine, @NonNull ImageView bgView,
      @NonNull Guideline bottomContentHorizontalLine, @NonNull ConstraintLayout clNeedle,
      @NonNull ConstraintLayout clSeek, @NonNull Guideline endContentVerticalLine,
      @NonNull Guideline endHorizontalLine, @NonNull TextView endText,
      @NonNull Guideline endVerticalLine, @NonNull Guideline handleLine,
      @NonNull ConstraintLayout ivFloatBg, @NonNull ImageView ivHandle, @NonNull ImageView ivPlay,
      @NonNull ImageView locakIv, @NonNull ImageView playCover, @NonNull ImageView playCoverBook,
      @NonNull Guideline progressHorizontalLine, @NonNull Guideline recordHorizontalLine,
      @NonNull ConstraintLayout rootView, @NonNull RangeSeekBar sbNumber,
      @NonNull Guideline startContentVerticalLine, @NonNull Guideline startHorizontalLine,
      @NonNull TextView startText, @NonNull Guideline startVerticalLine,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vNeedle) {
    this.rootView_ = rootView_;
    this.bgHorizontalLine = bgHorizontalLine;
    this.bgView = bgView;
    this.bottomContentHorizontalLine = bottomContentHorizontalLine;
    this.clNeedle = clNeedle;
    this.clSeek = clSeek;
    this.endContentVerticalLine = endContentVerticalLine;
    this.endHorizontalLine = endHorizontalLine;
    this.endText = endText;
    this.endVerticalLine = endVerticalLine;
    this.handleLine = handleLine;
    this.ivFloatBg = ivFloatBg;
    this.ivHandle = ivHandle;
    this.ivPlay = ivPlay;
    this.locakIv = locakIv;
    this.playCover = playCover;
    this.playCoverBook = playCoverBook;
    this.progressHorizontalLine = progressHorizontalLine;
    this.recordHorizontalLine = recordHorizontalLine;
    this.rootView = rootView;
    this.sbNumber = sbNumber;
    this.startContentVerticalLine = startContentVerticalLine;
    this.startHorizontalLine = startHorizontalLine;
    this.startText = startText;
    this.startVerticalLine = startVerticalLine;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vNeedle = vNeedle;
  }

  /**
   * Returns the layout's top-level view. That view, not the individual fields, is what a caller
   * places in the view hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root is left detached and its XML layout params have no parent
   * to be resolved against.
   */
  @NonNull
  public static DyBookAudioStyle3ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyBookAudioStyle3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would search the
    // wrong view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dy_book_audio_style_3_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names are camel-cased from the ids, so R.id.bg_view fills bgView and R.id.cl_seek fills
   * clSeek. Example: if only tvTitle is absent, every earlier lookup succeeds and id ends up
   * holding R.id.tvTitle. The exception message then ends with that id's full resource name, in
   * the package:id/entry form.
   */
  @NonNull
  public static DyBookAudioStyle3ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can report the missing id.
    int id;
    // Breaking out of this labelled block is the only path to the exception. A complete pass
    // returns from inside the block.
    missingId: {
      id = R.id.bgHorizontalLine;
      Guideline bgHorizontalLine = rootView.findViewById(id);
      if (bgHorizontalLine == null) {
        break missingId;
      }

      id = R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomContentHorizontalLine;
      Guideline bottomContentHorizontalLine = rootView.findViewById(id);
      if (bottomContentHorizontalLine == null) {
        break missingId;
      }

      id = R.id.clNeedle;
      ConstraintLayout clNeedle = rootView.findViewById(id);
      if (clNeedle == null) {
        break missingId;
      }

      id = R.id.cl_seek;
      ConstraintLayout clSeek = rootView.findViewById(id);
      if (clSeek == null) {
        break missingId;
      }

      id = R.id.endContentVerticalLine;
      Guideline endContentVerticalLine = rootView.findViewById(id);
      if (endContentVerticalLine == null) {
        break missingId;
      }

      id = R.id.endHorizontalLine;
      Guideline endHorizontalLine = rootView.findViewById(id);
      if (endHorizontalLine == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = rootView.findViewById(id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.endVerticalLine;
      Guideline endVerticalLine = rootView.findViewById(id);
      if (endVerticalLine == null) {
        break missingId;
      }

      id = R.id.handleLine;
      Guideline handleLine = rootView.findViewById(id);
      if (handleLine == null) {
        break missingId;
      }

      id = R.id.ivFloatBg;
      ConstraintLayout ivFloatBg = rootView.findViewById(id);
      if (ivFloatBg == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      ImageView ivHandle = rootView.findViewById(id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.locakIv;
      ImageView locakIv = rootView.findViewById(id);
      if (locakIv == null) {
        break missingId;
      }

      id = R.id.playCover;
      ImageView playCover = rootView.findViewById(id);
      if (playCover == null) {
        break missingId;
      }

      id = R.id.playCoverBook;
      ImageView playCoverBook = rootView.findViewById(id);
      if (playCoverBook == null) {
        break missingId;
      }

      id = R.id.progressHorizontalLine;
      Guideline progressHorizontalLine = rootView.findViewById(id);
      if (progressHorizontalLine == null) {
        break missingId;
      }

      id = R.id.recordHorizontalLine;
      Guideline recordHorizontalLine = rootView.findViewById(id);
      if (recordHorizontalLine == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before sb_number and the later ids are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.sb_number;
      // findViewById is generic, so the result is cast on assignment. A view of another class
      // under this id fails with ClassCastException, not with the missing-view message.
      RangeSeekBar sbNumber = rootView.findViewById(id);
      if (sbNumber == null) {
        break missingId;
      }

      id = R.id.startContentVerticalLine;
      Guideline startContentVerticalLine = rootView.findViewById(id);
      if (startContentVerticalLine == null) {
        break missingId;
      }

      id = R.id.startHorizontalLine;
      Guideline startHorizontalLine = rootView.findViewById(id);
      if (startHorizontalLine == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = rootView.findViewById(id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.startVerticalLine;
      Guideline startVerticalLine = rootView.findViewById(id);
      if (startVerticalLine == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNeedle;
      // Typed as plain View, so a view of any class under this id is accepted.
      View vNeedle = rootView.findViewById(id);
      if (vNeedle == null) {
        break missingId;
      }

      // The cast root is passed twice: first as rootView_ for getRoot, and again as rootView1 for
      // the public rootView field.
      return new DyBookAudioStyle3ViewBinding((ConstraintLayout) rootView, bgHorizontalLine, bgView,
          bottomContentHorizontalLine, clNeedle, clSeek, endContentVerticalLine, endHorizontalLine,
          endText, endVerticalLine, handleLine, ivFloatBg, ivHandle, ivPlay, locakIv, playCover,
          playCoverBook, progressHorizontalLine, recordHorizontalLine, rootView1, sbNumber,
          startContentVerticalLine, startHorizontalLine, startText, startVerticalLine, tvSubtitle,
          tvTitle, vNeedle);
    }
    // Reached only after a break, when id holds the R.id constant of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
