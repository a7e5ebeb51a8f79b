/*
 * Binds the fragment player layout, whose FrameLayout root holds a VideoView and a second
 * FrameLayout, and gives callers typed references to them. inflate builds the view tree and hands
 * it to bind, which finds both children by id and throws on the first one missing. The root itself
 * also serves as the mainLayout field.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.exoaudioplayer.video.base.VideoView;

import diyi.book.R;

public final class PlayerLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final VideoView player;

  @NonNull
  public final FrameLayout videoInteractLayout;

  private PlayerLayoutFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainLayout, @NonNull VideoView player,
      @NonNull FrameLayout videoInteractLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.player = player;
    this.videoInteractLayout = videoInteractLayout;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the inflated layout root
    // rather than the parent, which bind needs; adding to the parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.player_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // mainLayout is the root cast, not a lookup, so it can never be missing, and getRoot() and
      // mainLayout return the same object.
      FrameLayout mainLayout = (FrameLayout) rootView;

      // Checks run in this order, so if both player and videoInteractLayout are absent, the error
      // names player.
      id = R.id.player;
      VideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.videoInteractLayout;
      FrameLayout videoInteractLayout = rootView.findViewById(id);
      if (videoInteractLayout == null) {
        break missingId;
      }

      return new PlayerLayoutFragmentBinding((FrameLayout) rootView, mainLayout, player,
          videoInteractLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
