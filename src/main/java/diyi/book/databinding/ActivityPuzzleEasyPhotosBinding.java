/*
 * Gives typed access to the views of the activity_puzzle_easy_photos layout. The two inflate
 * overloads build the view tree and pass its root to bind. bind looks up twenty child views by ID
 * in a fixed order and passes them, with the root, to the private constructor. The first missing
 * view stops the lookup with an exception naming it. Unlike the preview binding, the root here is
 * a RelativeLayout, and mRootView is found by ID rather than taken from the root.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.easyPhotos.models.puzzle.DegreeSeekBar;
import core.easyPhotos.models.puzzle.PuzzleView;
import core.easyPhotos.ui.widget.PressedTextView;

import diyi.book.R;

/**
 * Instances exist only through bind, which guarantees that every field is non-null.
 */
public final class ActivityPuzzleEasyPhotosBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DegreeSeekBar degreeSeekBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivMirror;

  @NonNull
  public final ImageView ivPadding;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout mBottomLayout;

  /**
   * Any RelativeLayout in the tree with the m_root_view ID; bind does not require it to be the
   * root.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final RelativeLayout mTopBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView rvPuzzleTemplate;

  @NonNull
  public final PressedTextView tvBack;

  /**
   * A plain TextView here, while the back control is a PressedTextView.
   */
  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTextSticker;

  /**
   * Stores the arguments only; validation has already happened in bind.
   */
  private ActivityPuzzleEasyPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull DegreeSeekBar degreeSeekBar, @NonNull FloatingActionButton fab,
      @NonNull ImageView ivCorner, @NonNull ImageView ivFlip, @NonNull ImageView ivMirror,
      @NonNull ImageView ivPadding, @NonNull ImageView ivReplace, @NonNull ImageView ivRotate,
      @NonNull LinearLayout llMenu, @NonNull RelativeLayout mBottomLayout,
      @NonNull RelativeLayout mRootView, @NonNull RelativeLayout mTopBar,
      @NonNull ProgressBar progress, @NonNull FrameLayout progressFrame,
      @NonNull PuzzleView puzzleView, @NonNull RecyclerView rvPuzzleTemplate,
      @NonNull PressedTextView tvBack, @NonNull TextView tvDone, @NonNull TextView tvTemplate,
      @NonNull TextView tvTextSticker) {
    this.rootView = rootView;
    this.degreeSeekBar = degreeSeekBar;
    this.fab = fab;
    this.ivCorner = ivCorner;
    this.ivFlip = ivFlip;
    this.ivMirror = ivMirror;
    this.ivPadding = ivPadding;
    this.ivReplace = ivReplace;
    this.ivRotate = ivRotate;
    this.llMenu = llMenu;
    this.mBottomLayout = mBottomLayout;
    this.mRootView = mRootView;
    this.mTopBar = mTopBar;
    this.progress = progress;
    this.progressFrame = progressFrame;
    this.puzzleView = puzzleView;
    this.rvPuzzleTemplate = rvPuzzleTemplate;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.tvTemplate = tvTemplate;
    this.tvTextSticker = tvTextSticker;
  }

  /**
   * Returns the same view that inflate created or bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate does not attach; parent only supplies layout params here, and
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_puzzle_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after attachment, so a failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * The checks run in order, so when several views are missing only the first, starting from
   * degree_seek_bar, is reported.
   */
  @NonNull
  public static ActivityPuzzleEasyPhotosBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    // A break exits with id holding the failing ID; falling through to the return is the only path
    // that yields a binding.
    missingId: {
      id = R.id.degree_seek_bar;
      DegreeSeekBar degreeSeekBar = rootView.findViewById(id);
      if (degreeSeekBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      ImageView ivCorner = rootView.findViewById(id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = rootView.findViewById(id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_mirror;
      ImageView ivMirror = rootView.findViewById(id);
      if (ivMirror == null) {
        break missingId;
      }

      id = R.id.iv_padding;
      ImageView ivPadding = rootView.findViewById(id);
      if (ivPadding == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = rootView.findViewById(id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.m_bottom_layout;
      RelativeLayout mBottomLayout = rootView.findViewById(id);
      if (mBottomLayout == null) {
        break missingId;
      }

      // Looked up by ID, unlike the preview binding, which casts its root; findViewById also
      // matches the root itself if the root carries this ID.
      id = R.id.m_root_view;
      RelativeLayout mRootView = rootView.findViewById(id);
      if (mRootView == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      RelativeLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      FrameLayout progressFrame = rootView.findViewById(id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      PuzzleView puzzleView = rootView.findViewById(id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.rv_puzzle_template;
      RecyclerView rvPuzzleTemplate = rootView.findViewById(id);
      if (rvPuzzleTemplate == null) {
        break missingId;
      }

      id = R.id.tv_back;
      PressedTextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_text_sticker;
      TextView tvTextSticker = rootView.findViewById(id);
      if (tvTextSticker == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is another type; it runs
      // last, after all lookups have succeeded.
      return new ActivityPuzzleEasyPhotosBinding((RelativeLayout) rootView, degreeSeekBar, fab,
          ivCorner, ivFlip, ivMirror, ivPadding, ivReplace, ivRotate, llMenu, mBottomLayout,
          mRootView, mTopBar, progress, progressFrame, puzzleView, rvPuzzleTemplate, tvBack, tvDone,
          tvTemplate, tvTextSticker);
    }
    // Runs only after a break; getResourceName gives the full resource name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
