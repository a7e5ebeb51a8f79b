/*
 * Binds layout_state_refresh to a holder with a LinearLayout root and one required ImageView,
 * image_loading. inflate creates the tree and delegates to bind. bind fails with a
 * NullPointerException naming image_loading if that view is absent.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;


public final class LayoutStateRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLoading;

  private LayoutStateRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLoading) {
    this.rootView = rootView;
    this.imageLoading = imageLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards gives one code path for
    // both cases, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_state_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateRefreshBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.image_loading;
      // The found view is assigned as an ImageView, so a view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      ImageView imageLoading = rootView.findViewById(id);
      if (imageLoading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the passed view is a LinearLayout.
      return new LayoutStateRefreshBinding((LinearLayout) rootView, imageLoading);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
