/*
 * Binds the prepare layout: a FrameLayout root holding a progress bar, two image views, a relative
 * layout and five text views, all exposed as public final fields. Callers inflate the layout or
 * pass an existing root to bind. Either way, bind checks the nine children in a fixed order and
 * throws on the first absent one, so a returned instance never holds a null field. No instance
 * state changes after construction.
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

public final class PlayerLayoutPrepareViewBinding implements ViewBinding {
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
   * Parameter order matches the field order and the lookup order in bind.
   */
  private PlayerLayoutPrepareViewBinding(@NonNull FrameLayout rootView,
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
  public static PlayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false makes the inflater use the parent's layout parameters
    // for the root but return the root itself, which bind needs. The single-argument inflate
    // passes a null parent, so there the root gets no parent-derived layout parameters.
    View root = inflater.inflate(R.layout.player_layout_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutPrepareViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Each step first stores the id and then looks it up, so at any break id holds exactly the id
    // that just failed.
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

      // If the layout lacked both net_warning_layout and thumb, the break happens here first and
      // the error names net_warning_layout, since thumb is checked later.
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

      return new PlayerLayoutPrepareViewBinding((FrameLayout) rootView, loading, message, message2,
          netWarningLayout, startPlay, statusBtn, thumb, tvExitPlay, tvVideoInfo);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
