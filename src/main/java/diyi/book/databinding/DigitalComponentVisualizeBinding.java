/*
 * Binds the digital_component_visualize layout, whose ConstraintLayout root holds a
 * SingleVisualizeView. bind looks up audio_visualize_view and throws a NullPointerException naming
 * it if it is absent. The root itself serves both as getRoot's value and as clRoot.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.visualizeview.SingleVisualizeView;

public final class DigitalComponentVisualizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingleVisualizeView audioVisualizeView;

  @NonNull
  public final ConstraintLayout clRoot;

  private DigitalComponentVisualizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleVisualizeView audioVisualizeView, @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.audioVisualizeView = audioVisualizeView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalComponentVisualizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalComponentVisualizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so that bind gets the layout root; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.digital_component_visualize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalComponentVisualizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_visualize_view;
      SingleVisualizeView audioVisualizeView = rootView.findViewById(id);
      if (audioVisualizeView == null) {
        break missingId;
      }

      // clRoot is the root itself rather than a child found by ID, so clRoot and getRoot() refer
      // to one object; the cast throws ClassCastException for any other root type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      return new DigitalComponentVisualizeBinding((ConstraintLayout) rootView, audioVisualizeView,
          clRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
