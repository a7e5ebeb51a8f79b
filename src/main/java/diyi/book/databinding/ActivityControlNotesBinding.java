/*
 * Holds typed references to the views of the activity_control_notes layout, whose root is a
 * ConstraintLayout, so callers use fields instead of searching the tree. inflate always inflates
 * the layout detached, adds it to a parent when asked, then hands the root to bind. bind looks up
 * each required child by id in a fixed order inside a labeled block. The first lookup that returns
 * null breaks out, and the id recorded last becomes the resource name in the exception. On success
 * every view goes to the private constructor, so a binding built by bind holds no null view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.ScrollConflictWebView;

import diyi.book.R;

public final class ActivityControlNotesBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns; bind passes the same object here and to the public
   * rootView field, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout bottomVideoLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView fullIconBottom;

  @NonNull
  public final ImageView fullIconTop;

  @NonNull
  public final TextView fullTextBottom;

  @NonNull
  public final TextView fullTextTop;

  @NonNull
  public final ConstraintLayout fullTipLayoutBottom;

  @NonNull
  public final ConstraintLayout fullTipLayoutTop;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibPlayBottom;

  @NonNull
  public final ImageButton ibPlayTop;

  @NonNull
  public final ImageView ivVideoImageBottom;

  @NonNull
  public final ImageView ivVideoImageTop;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This field is not looked up by id: bind sets it to the root itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topVideoLayout;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  @NonNull
  public final FrameLayout videoPlayerBottom;

  @NonNull
  public final FrameLayout videoPlayerTop;

  @NonNull
  public final View view;

  @NonNull
  public final ScrollConflictWebView webview;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ActivityControlNotesBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout bottomVideoLayout, @NonNull ConstraintLayout contentView,
      @NonNull ImageView fullIconBottom, @NonNull ImageView fullIconTop,
      @NonNull TextView fullTextBottom, @NonNull TextView fullTextTop,
      @NonNull ConstraintLayout fullTipLayoutBottom,
      @NonNull ConstraintLayout fullTipLayoutTop, @NonNull Guideline guideline2,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibPlayBottom,
      @NonNull ImageButton ibPlayTop, @NonNull ImageView ivVideoImageBottom,
      @NonNull ImageView ivVideoImageTop, @NonNull LinearLayout llTop,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout topVideoLayout, @NonNull View vBg, @NonNull View vBottom,
      @NonNull FrameLayout videoPlayerBottom, @NonNull FrameLayout videoPlayerTop,
      @NonNull View view, @NonNull ScrollConflictWebView webview) {
    this.rootView_ = rootView_;
    this.bottomVideoLayout = bottomVideoLayout;
    this.contentView = contentView;
    this.fullIconBottom = fullIconBottom;
    this.fullIconTop = fullIconTop;
    this.fullTextBottom = fullTextBottom;
    this.fullTextTop = fullTextTop;
    this.fullTipLayoutBottom = fullTipLayoutBottom;
    this.fullTipLayoutTop = fullTipLayoutTop;
    this.guideline2 = guideline2;
    this.ibClose = ibClose;
    this.ibPlayBottom = ibPlayBottom;
    this.ibPlayTop = ibPlayTop;
    this.ivVideoImageBottom = ivVideoImageBottom;
    this.ivVideoImageTop = ivVideoImageTop;
    this.llTop = llTop;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.topVideoLayout = topVideoLayout;
    this.vBg = vBg;
    this.vBottom = vBottom;
    this.videoPlayerBottom = videoPlayerBottom;
    this.videoPlayerTop = videoPlayerTop;
    this.view = view;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityControlNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // needs; adding the view by hand afterwards gives the same attachment. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_control_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlNotesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.bottomVideoLayout;
      // findViewById is generic, so each assignment casts the view it finds. A view of the wrong
      // class throws ClassCastException instead of breaking to the missing-id path.
      ConstraintLayout bottomVideoLayout = rootView.findViewById(id);
      if (bottomVideoLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fullIcon_bottom;
      ImageView fullIconBottom = rootView.findViewById(id);
      if (fullIconBottom == null) {
        break missingId;
      }

      id = R.id.fullIcon_top;
      ImageView fullIconTop = rootView.findViewById(id);
      if (fullIconTop == null) {
        break missingId;
      }

      id = R.id.fullText_bottom;
      TextView fullTextBottom = rootView.findViewById(id);
      if (fullTextBottom == null) {
        break missingId;
      }

      id = R.id.fullText_top;
      TextView fullTextTop = rootView.findViewById(id);
      if (fullTextTop == null) {
        break missingId;
      }

      id = R.id.fullTipLayout_bottom;
      ConstraintLayout fullTipLayoutBottom = rootView.findViewById(id);
      if (fullTipLayoutBottom == null) {
        break missingId;
      }

      id = R.id.fullTipLayout_top;
      ConstraintLayout fullTipLayoutTop = rootView.findViewById(id);
      if (fullTipLayoutTop == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_play_bottom;
      ImageButton ibPlayBottom = rootView.findViewById(id);
      if (ibPlayBottom == null) {
        break missingId;
      }

      id = R.id.ib_play_top;
      ImageButton ibPlayTop = rootView.findViewById(id);
      if (ibPlayTop == null) {
        break missingId;
      }

      id = R.id.iv_video_image_bottom;
      ImageView ivVideoImageBottom = rootView.findViewById(id);
      if (ivVideoImageBottom == null) {
        break missingId;
      }

      id = R.id.iv_video_image_top;
      ImageView ivVideoImageTop = rootView.findViewById(id);
      if (ivVideoImageTop == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root of any other type throws
      // ClassCastException at this point, before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topVideoLayout;
      ConstraintLayout topVideoLayout = rootView.findViewById(id);
      if (topVideoLayout == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.video_player_bottom;
      FrameLayout videoPlayerBottom = rootView.findViewById(id);
      if (videoPlayerBottom == null) {
        break missingId;
      }

      id = R.id.video_player_top;
      FrameLayout videoPlayerTop = rootView.findViewById(id);
      if (videoPlayerTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webview;
      ScrollConflictWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root goes in twice: first as the value getRoot returns, then as rootLayout for the
      // public rootView field.
      return new ActivityControlNotesBinding((ConstraintLayout) rootView, bottomVideoLayout,
          contentView, fullIconBottom, fullIconTop, fullTextBottom, fullTextTop, fullTipLayoutBottom,
          fullTipLayoutTop, guideline2, ibClose, ibPlayBottom, ibPlayTop, ivVideoImageBottom,
          ivVideoImageTop, llTop, rootLayout, scrollView, topVideoLayout, vBg, vBottom,
          videoPlayerBottom, videoPlayerTop, view, webview);
    }
    // Example: if ll_top is absent, id still holds R.id.ll_top here, and the message ends with its
    // full resource name, of the form package:id/ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
