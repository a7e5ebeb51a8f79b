/*
 * Binds the dy_book_audio_style_1_view layout: six child views, including two Guidelines and a
 * LottieAnimationView, inside a ConstraintLayout root. Both inflate overloads inflate the layout
 * detached, optionally attach it, and pass the root to bind. bind checks the six IDs in order and
 * throws a NullPointerException naming the first one missing. On success the root is stored twice,
 * as the private rootLayout returned by getRoot and as the public rootView field.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;

public final class DyBookAudioStyle1ViewBinding implements ViewBinding {
  /**
   * Named rootLayout because the public rootView field below uses that name; both hold the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final Guideline endHorizontalLine;

  @NonNull
  public final Guideline endVerticalLine;

  @NonNull
  public final ImageView locakIv;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final LottieAnimationView playViewLottie;

  /**
   * Same object as getRoot(): bind passes the one root reference for both constructor parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so only bind creates instances here, after each child lookup has returned non-null.
   */
  private DyBookAudioStyle1ViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView bgView, @NonNull Guideline endHorizontalLine,
      @NonNull Guideline endVerticalLine, @NonNull ImageView locakIv, @NonNull ImageView playView,
      @NonNull LottieAnimationView playViewLottie, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.endHorizontalLine = endHorizontalLine;
    this.endVerticalLine = endVerticalLine;
    this.locakIv = locakIv;
    this.playView = playView;
    this.playViewLottie = playViewLottie;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DyBookAudioStyle1ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyBookAudioStyle1ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching happens
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dy_book_audio_style_1_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyBookAudioStyle1ViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view that was not found; views are
    // checked in field order and only the first gap is reported.
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }
      id = R.id.endHorizontalLine;
      Guideline endHorizontalLine = rootView.findViewById(id);
      if (endHorizontalLine == null) {
        break missingId;
      }
      id = R.id.endVerticalLine;
      Guideline endVerticalLine = rootView.findViewById(id);
      if (endVerticalLine == null) {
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
      // findViewById is generic, so if the view with this ID is not a LottieAnimationView the
      // assignment throws ClassCastException instead of reaching the null check.
      LottieAnimationView playViewLottie = rootView.findViewById(id);
      if (playViewLottie == null) {
        break missingId;
      }

      // Named rootView1 to avoid clashing with the parameter; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new DyBookAudioStyle1ViewBinding((ConstraintLayout) rootView, bgView, endHorizontalLine,
          endVerticalLine, locakIv, playView, playViewLottie, rootView1);
    }
    // Converts the failing numeric ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
