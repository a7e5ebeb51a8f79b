/*
 * Binds the activity_answer_parsing layout, rooted in a RelativeLayout, to six typed child fields.
 * These are a bottom ConstraintLayout, close and play buttons, a scroll view, a PlayerView and a
 * ScrollConflictWebView. inflate builds the view and calls bind, which looks up each child by ID
 * and throws a NullPointerException naming the first missing one.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.ScrollConflictWebView;

import diyi.book.R;

import extra.com.android.exoplayer.lib.PlayerView;

public final class ActivityAnswerParsingBinding implements ViewBinding {
  /**
   * Unlike the analysis binding, the root is held only here, with no public duplicate.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ScrollConflictWebView webview;

  private ActivityAnswerParsingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ImageButton ibClose, @NonNull ImageButton ibPlay,
      @NonNull NestedScrollView scrollView, @NonNull PlayerView videoPlayer,
      @NonNull ScrollConflictWebView webview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ibClose = ibClose;
    this.ibPlay = ibPlay;
    this.scrollView = scrollView;
    this.videoPlayer = videoPlayer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerParsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_answer_parsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerParsingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id set to the failed lookup's ID for the error message after the block.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = (ConstraintLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = (ImageButton) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_play;
      ImageButton ibPlay = (ImageButton) rootView.findViewById(id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.video_player;
      // This cast throws ClassCastException rather than breaking out if the view under
      // video_player is not this PlayerView type.
      PlayerView videoPlayer = (PlayerView) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.webview;
      ScrollConflictWebView webview = (ScrollConflictWebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found, so a missing
      // child is reported before a wrong root type.
      return new ActivityAnswerParsingBinding((RelativeLayout) rootView, bottom, ibClose, ibPlay,
          scrollView, videoPlayer, webview);
    }
    // For a missing webview this produces "Missing required view with ID: " followed by a name of
    // the form package:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
