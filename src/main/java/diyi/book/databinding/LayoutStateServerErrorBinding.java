/*
 * Binds layout_state_server_error to a holder with a ConstraintLayout root and three required
 * children: the MaterialButton btn_refresh, the ImageView ic_error and the TextView tv_error. bind
 * checks them in that order and throws on the first missing one. statusLayout is not looked up: it
 * is the root itself, so statusLayout and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import diyi.book.R;


public final class LayoutStateServerErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ImageView icError;

  /**
   * Same object as rootView; it is taken from the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView tvError;

  private LayoutStateServerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull ImageView icError,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.icError = icError;
    this.statusLayout = statusLayout;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_state_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateServerErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      MaterialButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      // If ic_error is missing, btn_refresh has already been found, and id now holds
      // R.id.ic_error, so the message names ic_error.
      id = R.id.ic_error;
      ImageView icError = rootView.findViewById(id);
      if (icError == null) {
        break missingId;
      }

      // No lookup is needed because the root view is the status layout. The cast throws
      // ClassCastException when the root is not a ConstraintLayout, before tv_error is searched.
      ConstraintLayout statusLayout = (ConstraintLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // rootView is cast a second time, giving the same object already held in statusLayout.
      return new LayoutStateServerErrorBinding((ConstraintLayout) rootView, btnRefresh, icError,
          statusLayout, tvError);
    }
    // Reached only through a break, with id set to whichever of btn_refresh, ic_error or tv_error
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
