/*
 * Binds the dy_book_audio_style_2_view layout: a ConstraintLayout root holding fourteen views
 * found by ID, among them five Guidelines, three TextViews, a nested ConstraintLayout and a
 * RangeSeekBar. inflate produces a detached root, optionally attaches it to parent, and hands it
 * to bind. bind looks up each ID in turn and throws a NullPointerException naming the first that
 * is missing. The root is stored both as the private rootLayout that getRoot returns and as the
 * public rootView field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jaygoo.widget.RangeSeekBar;

import diyi.book.R;

public final class DyBookAudioStyle2ViewBinding implements ViewBinding {
  /**
   * Named rootLayout because the public rootView field uses that name; both refer to the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ConstraintLayout clSeek;

  @NonNull
  public final Guideline endContentVerticalLine;

  @NonNull
  public final TextView endText;

  @NonNull
  public final Guideline endVerticalLine;

  @NonNull
  public final Guideline gLine;

  @NonNull
  public final ImageView locakIv;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final LottieAnimationView playViewLottie;

  /**
   * Not looked up by ID: bind passes the cast root here, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the RangeSeekBar library class, so a view with ID sb_number of any other type makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RangeSeekBar sbNumber;

  @NonNull
  public final Guideline startContentVerticalLine;

  @NonNull
  public final TextView startText;

  @NonNull
  public final Guideline startVerticalLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so in this code only bind constructs instances, after each of the fourteen lookups
   * has returned non-null.
   */
  private DyBookAudioStyle2ViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bgView, @NonNull ConstraintLayout clSeek,
      @NonNull Guideline endContentVerticalLine, @NonNull TextView endText,
      @NonNull Guideline endVerticalLine, @NonNull Guideline gLine, @NonNull ImageView locakIv,
      @NonNull ImageView playView, @NonNull LottieAnimationView playViewLottie,
      @NonNull ConstraintLayout rootView, @NonNull RangeSeekBar sbNumber,
      @NonNull Guideline startContentVerticalLine, @NonNull TextView startText,
      @NonNull Guideline startVerticalLine, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.clSeek = clSeek;
    this.endContentVerticalLine = endContentVerticalLine;
    this.endText = endText;
    this.endVerticalLine = endVerticalLine;
    this.gLine = gLine;
    this.locakIv = locakIv;
    this.playView = playView;
    this.playViewLottie = playViewLottie;
    this.rootView = rootView;
    this.sbNumber = sbNumber;
    this.startContentVerticalLine = startContentVerticalLine;
    this.startText = startText;
    this.startVerticalLine = startVerticalLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DyBookAudioStyle2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyBookAudioStyle2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below so that bind
    // receives the layout root and not parent.
    View root = inflater.inflate(R.layout.dy_book_audio_style_2_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyBookAudioStyle2ViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the code below can report the first view
    // that was not found.
    int id;
    // Lookups run in the order written and stop at the first null; with cl_seek and gLine both
    // absent, only cl_seek is named because it is checked first.
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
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
      id = R.id.gLine;
      Guideline gLine = rootView.findViewById(id);
      if (gLine == null) {
        break missingId;
      }
      id = R.id.locakIv;
      ImageView locakIv = rootView.findViewById(id);
      if (locakIv == null) {
        break missingId;
      }
      id = R.id.playView;
      ImageView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }
      id = R.id.playViewLottie;
      LottieAnimationView playViewLottie = rootView.findViewById(id);
      if (playViewLottie == null) {
        break missingId;
      }

      // The cast sits between lookups: if the root is not a ConstraintLayout, ClassCastException
      // is thrown here before sb_number and the later IDs are checked, so a missing later view
      // goes unreported in that case.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.sb_number;
      RangeSeekBar sbNumber = rootView.findViewById(id);
      if (sbNumber == null) {
        break missingId;
      }
      id = R.id.startContentVerticalLine;
      Guideline startContentVerticalLine = rootView.findViewById(id);
      if (startContentVerticalLine == null) {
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
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the same root reference goes in as
      // rootLayout and as rootView1.
      return new DyBookAudioStyle2ViewBinding((ConstraintLayout) rootView, bgView, clSeek,
          endContentVerticalLine, endText, endVerticalLine, gLine, locakIv, playView, playViewLottie,
          rootView1, sbNumber, startContentVerticalLine, startText, startVerticalLine, tvTitle);
    }
    // getResourceName gives the package:type/name form of the failing ID and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
