/*
 * Binds the permission_tip_item layout, a LinearLayout root holding a single permissionTip text,
 * so callers get that text view without doing their own lookup. Both inflate overloads end in
 * bind, which checks for that one child and throws naming its id if it is absent.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class PermissionTipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionTip;

  private PermissionTipItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionTip) {
    this.rootView = rootView;
    this.permissionTip = permissionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but the view comes back detached unless
    // attachToParent is true. In that case the parent must be non-null.
    View root = inflater.inflate(R.layout.permission_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionTipItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.permissionTip;
      TextView permissionTip = rootView.findViewById(id);
      if (permissionTip == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PermissionTipItemBinding((LinearLayout) rootView, permissionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
