/*
 * Binds the two views of the click_new_component_loading layout, a ProgressBar and a TextView, to
 * typed fields under a ConstraintLayout root. The inflate methods inflate the layout and pass its
 * root to bind. bind finds progressLoading and then progressText, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ClickNewComponentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView progressText;

  private ClickNewComponentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickNewComponentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.click_new_component_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentLoadingBinding bind(@NonNull View rootView) {
    int id;
    // progressLoading is checked first, so if both views are missing, only R.id.progressLoading
    // appears in the error.
    missingId: {
      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new ClickNewComponentLoadingBinding((ConstraintLayout) rootView, progressLoading,
          progressText);
    }
    // id still holds the failing ID here, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
