/*
 * Binds the activity_analysis layout to typed fields so callers reach its views without their own
 * lookups. Either inflate overload builds the layout and hands the root to bind. bind finds each
 * required child by ID in a fixed order and builds the binding only when all are present; a
 * missing ID ends in a NullPointerException naming that resource. The root ConstraintLayout is
 * held twice, privately as rootView_ for getRoot and publicly as rootView. The other fields form
 * _top and _bottom pairs for two video areas, plus shared parts such as the web view, scroll view
 * and close button.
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

public final class ActivityAnalysisBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView analysisTip;

  @NonNull
  public final LinearLayout answerContent;

  @NonNull
  public final TextView answerTip;

  /**
   * Each video area has a layout, a player FrameLayout, an image, a play ImageButton and a
   * full-screen tip layout with its own icon and text; the bottom and top sets mirror each other
   * field for field.
   */
  @NonNull
  public final ConstraintLayout bottomVideoLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView fullIconBottom;

  @NonNull
  public final ImageView fullIconTop;

  @NonNull
  public final FrameLayout fullScreenVideo;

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

  /**
   * Not found by ID: bind fills it with the root view itself, so it and rootView_ are one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topVideoLayout;

  @NonNull
  public final View vOutBg;

  @NonNull
  public final FrameLayout videoPlayerBottom;

  @NonNull
  public final FrameLayout videoPlayerTop;

  @NonNull
  public final View view;

  /**
   * Typed as ScrollConflictWebView from the common library rather than a plain WebView, so its own
   * methods are reachable without a cast.
   */
  @NonNull
  public final ScrollConflictWebView webView;

  @NonNull
  public final ConstraintLayout webViewLayout;

  /**
   * Private: instances come only from bind, which checks every argument for null first.
   */
  private ActivityAnalysisBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView analysisTip, @NonNull LinearLayout answerContent,
      @NonNull TextView answerTip, @NonNull ConstraintLayout bottomVideoLayout,
      @NonNull ConstraintLayout contentView, @NonNull ImageView fullIconBottom,
      @NonNull ImageView fullIconTop, @NonNull FrameLayout fullScreenVideo,
      @NonNull TextView fullTextBottom, @NonNull TextView fullTextTop,
      @NonNull ConstraintLayout fullTipLayoutBottom, @NonNull ConstraintLayout fullTipLayoutTop,
      @NonNull Guideline guideline2, @NonNull ImageButton ibClose, @NonNull ImageButton ibPlayBottom,
      @NonNull ImageButton ibPlayTop, @NonNull ImageView ivVideoImageBottom,
      @NonNull ImageView ivVideoImageTop, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout topVideoLayout,
      @NonNull View vOutBg, @NonNull FrameLayout videoPlayerBottom,
      @NonNull FrameLayout videoPlayerTop, @NonNull View view,
      @NonNull ScrollConflictWebView webView, @NonNull ConstraintLayout webViewLayout) {
    // Plain assignments; since every field is final, each reference stays fixed for the binding's
    // lifetime.
    this.rootView_ = rootView_;
    this.analysisTip = analysisTip;
    this.answerContent = answerContent;
    this.answerTip = answerTip;
    this.bottomVideoLayout = bottomVideoLayout;
    this.contentView = contentView;
    this.fullIconBottom = fullIconBottom;
    this.fullIconTop = fullIconTop;
    this.fullScreenVideo = fullScreenVideo;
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
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.topVideoLayout = topVideoLayout;
    this.vOutBg = vOutBg;
    this.videoPlayerBottom = videoPlayerBottom;
    this.videoPlayerTop = videoPlayerTop;
    this.view = view;
    this.webView = webView;
    this.webViewLayout = webViewLayout;
  }

  /**
   * Returns the view bind was given, cast to ConstraintLayout, which satisfies the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Shortcut with no parent: the layout is inflated detached and nothing is attached.
   */
  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the addView below does the
    // attaching; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated layouts get the same missing-view checks as
    // views bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: each failed lookup breaks out past the return to the error code, with id
    // still holding the ID that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported even if several are absent.
      id = R.id.analysisTip;
      TextView analysisTip = (TextView) rootView.findViewById(id);
      if (analysisTip == null) {
        break missingId;
      }

      id = R.id.answerContent;
      LinearLayout answerContent = (LinearLayout) rootView.findViewById(id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.answerTip;
      TextView answerTip = (TextView) rootView.findViewById(id);
      if (answerTip == null) {
        break missingId;
      }

      id = R.id.bottomVideoLayout;
      ConstraintLayout bottomVideoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bottomVideoLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // Resource names with underscores, such as fullIcon_bottom, map to camelCase fields like
      // fullIconBottom.
      id = R.id.fullIcon_bottom;
      ImageView fullIconBottom = (ImageView) rootView.findViewById(id);
      if (fullIconBottom == null) {
        break missingId;
      }

      id = R.id.fullIcon_top;
      ImageView fullIconTop = (ImageView) rootView.findViewById(id);
      if (fullIconTop == null) {
        break missingId;
      }

      id = R.id.fullScreenVideo;
      FrameLayout fullScreenVideo = (FrameLayout) rootView.findViewById(id);
      if (fullScreenVideo == null) {
        break missingId;
      }

      id = R.id.fullText_bottom;
      TextView fullTextBottom = (TextView) rootView.findViewById(id);
      if (fullTextBottom == null) {
        break missingId;
      }

      id = R.id.fullText_top;
      TextView fullTextTop = (TextView) rootView.findViewById(id);
      if (fullTextTop == null) {
        break missingId;
      }

      id = R.id.fullTipLayout_bottom;
      ConstraintLayout fullTipLayoutBottom = (ConstraintLayout) rootView.findViewById(id);
      if (fullTipLayoutBottom == null) {
        break missingId;
      }

      id = R.id.fullTipLayout_top;
      ConstraintLayout fullTipLayoutTop = (ConstraintLayout) rootView.findViewById(id);
      if (fullTipLayoutTop == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = (ImageButton) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_play_bottom;
      ImageButton ibPlayBottom = (ImageButton) rootView.findViewById(id);
      if (ibPlayBottom == null) {
        break missingId;
      }

      id = R.id.ib_play_top;
      ImageButton ibPlayTop = (ImageButton) rootView.findViewById(id);
      if (ibPlayTop == null) {
        break missingId;
      }

      id = R.id.iv_video_image_bottom;
      ImageView ivVideoImageBottom = (ImageView) rootView.findViewById(id);
      if (ivVideoImageBottom == null) {
        break missingId;
      }

      id = R.id.iv_video_image_top;
      ImageView ivVideoImageTop = (ImageView) rootView.findViewById(id);
      if (ivVideoImageTop == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topVideoLayout;
      ConstraintLayout topVideoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topVideoLayout == null) {
        break missingId;
      }

      id = R.id.vOutBg;
      // Typed only as View, so no cast is applied; the same holds for view below.
      View vOutBg = rootView.findViewById(id);
      if (vOutBg == null) {
        break missingId;
      }

      id = R.id.video_player_bottom;
      FrameLayout videoPlayerBottom = (FrameLayout) rootView.findViewById(id);
      if (videoPlayerBottom == null) {
        break missingId;
      }

      id = R.id.video_player_top;
      FrameLayout videoPlayerTop = (FrameLayout) rootView.findViewById(id);
      if (videoPlayerTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView;
      // This cast throws ClassCastException if the view under that ID is of another type; the null
      // check only covers absence.
      ScrollConflictWebView webView = (ScrollConflictWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      ConstraintLayout webViewLayout = (ConstraintLayout) rootView.findViewById(id);
      if (webViewLayout == null) {
        break missingId;
      }

      // rootViewLayout is passed twice, once for rootView_ and once for rootView, matching the
      // constructor's parameter order.
      return new ActivityAnalysisBinding(rootViewLayout, analysisTip, answerContent,
          answerTip, bottomVideoLayout, contentView, fullIconBottom, fullIconTop, fullScreenVideo,
          fullTextBottom, fullTextTop, fullTipLayoutBottom, fullTipLayoutTop, guideline2, ibClose,
          ibPlayBottom, ibPlayTop, ivVideoImageBottom, ivVideoImageTop, rootViewLayout, scrollView,
          topVideoLayout, vOutBg, videoPlayerBottom, videoPlayerTop, view, webView, webViewLayout);
    }
    // Reached only through a break; getResourceName gives the full name, so a missing ib_close
    // yields the prefix followed by a name of the form package:id/ib_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
