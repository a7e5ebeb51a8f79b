/*
 * Binds the prepare wk layout, which has the same nine child ids and field types as
 * PlayerLayoutPrepareViewBinding but inflates a different layout resource. A FrameLayout root
 * holds a progress bar, two image views, a relative layout and five text views. Both inflate
 * overloads end in bind, which resolves the children in a fixed order and throws a
 * NullPointerException naming the first absent one. So every field of a returned instance is
 * non-null.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class PlayerLayoutPrepareWkViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final RelativeLayout netWarningLayout;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvExitPlay;

  @NonNull
  public final TextView tvVideoInfo;

  /**
   * Private, so the non-null guarantee on the fields rests on bind, its only caller.
   */
  private PlayerLayoutPrepareWkViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loading, @NonNull TextView message, @NonNull TextView message2,
      @NonNull RelativeLayout netWarningLayout, @NonNull ImageView startPlay,
      @NonNull TextView statusBtn, @NonNull ImageView thumb, @NonNull TextView tvExitPlay,
      @NonNull TextView tvVideoInfo) {
    this.rootView = rootView;
    this.loading = loading;
    this.message = message;
    this.message2 = message2;
    this.netWarningLayout = netWarningLayout;
    this.startPlay = startPlay;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
    this.tvExitPlay = tvExitPlay;
    this.tvVideoInfo = tvVideoInfo;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutPrepareWkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutPrepareWkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that differs from PlayerLayoutPrepareViewBinding's
    // inflate; renaming or removing an id in this layout needs a matching change in bind below.
    View root = inflater.inflate(R.layout.player_layout_prepare_wk_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutPrepareWkViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      RelativeLayout netWarningLayout = rootView.findViewById(id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = rootView.findViewById(id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = rootView.findViewById(id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_exit_play;
      TextView tvExitPlay = rootView.findViewById(id);
      if (tvExitPlay == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      TextView tvVideoInfo = rootView.findViewById(id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the layout root is not a FrameLayout, this cast
      // throws ClassCastException after all nine lookups have succeeded.
      return new PlayerLayoutPrepareWkViewBinding((FrameLayout) rootView, loading, message,
          message2, netWarningLayout, startPlay, statusBtn, thumb, tvExitPlay, tvVideoInfo);
    }
    // Example: with loading and message present but message2 absent, id is R.id.message2 here, so
    // the exception names message2 and the remaining six ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
