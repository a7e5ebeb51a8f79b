/*
 * Binds the player_layout_complete_view layout, whose FrameLayout root also serves as the
 * completeContainer field, to a replay text and a stop-fullscreen image. Both inflate overloads
 * end in bind. bind looks up the two children by id and throws naming the first one that is
 * absent.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class PlayerLayoutCompleteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout completeContainer;

  @NonNull
  public final TextView ivReplay;

  @NonNull
  public final ImageView stopFullscreen;

  private PlayerLayoutCompleteViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout completeContainer, @NonNull TextView ivReplay,
      @NonNull ImageView stopFullscreen) {
    this.rootView = rootView;
    this.completeContainer = completeContainer;
    this.ivReplay = ivReplay;
    this.stopFullscreen = stopFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps default layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done just below and only on request,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.player_layout_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutCompleteViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // completeContainer is the root itself, cast rather than looked up. It therefore can never
      // be the missing view, and it fails with ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout completeContainer = (FrameLayout) rootView;

      // The view with this id must be a TextView to match the field type. Otherwise the generic
      // lookup's cast throws ClassCastException.
      id = R.id.iv_replay;
      TextView ivReplay = rootView.findViewById(id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.stop_fullscreen;
      ImageView stopFullscreen = rootView.findViewById(id);
      if (stopFullscreen == null) {
        break missingId;
      }

      // Passes the same FrameLayout object twice, once as the root and once as completeContainer.
      return new PlayerLayoutCompleteViewBinding((FrameLayout) rootView, completeContainer,
          ivReplay, stopFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
