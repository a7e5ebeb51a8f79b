/*
 * Wraps the views of the exo_simple_player_view layout in typed, non-null fields so callers reach
 * them without repeated lookups. inflate puts the layout straight into a caller-supplied parent,
 * and bind then finds six child views under that parent, so the parent itself becomes the
 * binding's root. The first missing ID stops binding with a NullPointerException naming that ID.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import extra.com.google.android.exoplayer2.ui.ui.AspectRatioFrameLayout;
import extra.com.google.android.exoplayer2.ui.ui.SubtitleView;

public final class ExoSimplePlayerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ExoSimplePlayerViewBinding(@NonNull View rootView, @NonNull ImageView exoArtwork,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull View exoControllerPlaceholder,
      @NonNull FrameLayout exoOverlay, @NonNull View exoShutter,
      @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the view given to bind; when reached through inflate, that is the caller's parent
    // rather than a view created from the layout.
    return rootView;
  }

  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory: the two-argument LayoutInflater.inflate adds the inflated views to
    // it, and bind then searches it for the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    // Binding the parent matches what inflate would return, since inflate with a non-null root and
    // no attach flag returns that root.
    return bind(parent);
  }

  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.exo_artwork;
      ImageView exoArtwork = rootView.findViewById(id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = rootView.findViewById(id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = rootView.findViewById(id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = rootView.findViewById(id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = rootView.findViewById(id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = rootView.findViewById(id);
      if (exoSubtitles == null) {
        break missingId;
      }

      return new ExoSimplePlayerViewBinding(rootView, exoArtwork, exoContentFrame,
          exoControllerPlaceholder, exoOverlay, exoShutter, exoSubtitles);
    }
    // Reached only via break, with id still holding the first ID whose lookup returned null. For
    // example, if exo_overlay is absent, the first three lookups pass, id is R.id.exo_overlay, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
