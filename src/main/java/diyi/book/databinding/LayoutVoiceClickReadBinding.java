/*
 * Binds layout_voice_click_read to a holder with a RelativeLayout root and three required
 * children: the ProgressBar volume, the LinearLayout volume_layout and the TextView volume_title.
 * bind looks them up in that order from the root and throws a NullPointerException naming the
 * first one missing.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;


public final class LayoutVoiceClickReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar volume;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final TextView volumeTitle;

  private LayoutVoiceClickReadBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar volume, @NonNull LinearLayout volumeLayout,
      @NonNull TextView volumeTitle) {
    this.rootView = rootView;
    this.volume = volume;
    this.volumeLayout = volumeLayout;
    this.volumeTitle = volumeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceClickReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceClickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_voice_click_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceClickReadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.volume;
      // The view is returned as a ProgressBar, so a different view type with the volume id throws
      // ClassCastException here, not a missing-view error.
      ProgressBar volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      LinearLayout volumeLayout = rootView.findViewById(id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView volumeTitle = rootView.findViewById(id);
      if (volumeTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout and throws ClassCastException otherwise.
      return new LayoutVoiceClickReadBinding((RelativeLayout) rootView, volume, volumeLayout,
          volumeTitle);
    }
    // Example: if volume is found but volume_layout is not, the break leaves id at
    // R.id.volume_layout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
