/*
 * Binds the common_empty_page layout, a ConstraintLayout root with an inner ConstraintLayout, an
 * ImageView, a TextView and a Guideline. The inflate overloads inflate the layout and hand the
 * root to bind. bind resolves the four views in field order and returns a binding whose fields
 * stay fixed. A missing view ends bind with a NullPointerException naming its id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class CommonEmptyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final TextView emptyViewTxt;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn. It is still a View, so it must be
   * present for bind to succeed.
   */
  @NonNull
  public final Guideline line;

  private CommonEmptyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView emptyViewIcon,
      @NonNull TextView emptyViewTxt, @NonNull Guideline line) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewIcon = emptyViewIcon;
    this.emptyViewTxt = emptyViewTxt;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is this layout's root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyPageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.emptyView;
      ConstraintLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewIcon;
      ImageView emptyViewIcon = rootView.findViewById(id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.emptyViewTxt;
      TextView emptyViewTxt = rootView.findViewById(id);
      if (emptyViewTxt == null) {
        break missingId;
      }

      // The guideline is checked last, so its absence is reported only when the three views before
      // it were all found.
      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. emptyView is
      // whatever findViewById returned for its id, which is the root itself if the root carries
      // that id.
      return new CommonEmptyPageBinding((ConstraintLayout) rootView, emptyView, emptyViewIcon,
          emptyViewTxt, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
