/*
 * Binds the player_layout_error_view layout, a FrameLayout root, to four typed final children: a
 * back image, a connectKefu text, a retry RelativeLayout and a status text. Both inflate overloads
 * end in bind. bind finds the children by id in that order and throws naming the first id not
 * found, so a returned holder always has every field set.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class PlayerLayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView connectKefu;

  @NonNull
  public final RelativeLayout retryLayout;

  @NonNull
  public final TextView statusBtn;

  /**
   * Private, so callers can obtain a holder only from bind, after all four lookups have succeeded.
   */
  private PlayerLayoutErrorViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView connectKefu, @NonNull RelativeLayout retryLayout,
      @NonNull TextView statusBtn) {
    this.rootView = rootView;
    this.back = back;
    this.connectKefu = connectKefu;
    this.retryLayout = retryLayout;
    this.statusBtn = statusBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets default layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params, but false keeps it detached; the next
    // step attaches only on request.
    View root = inflater.inflate(R.layout.player_layout_error_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutErrorViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.connect_kefu;
      TextView connectKefu = rootView.findViewById(id);
      if (connectKefu == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      // A different ViewGroup with this id fails the generic cast with ClassCastException rather
      // than the missing-view error.
      RelativeLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = rootView.findViewById(id);
      if (statusBtn == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new PlayerLayoutErrorViewBinding((FrameLayout) rootView, back, connectKefu,
          retryLayout, statusBtn);
    }
    // For example, if retry_layout is absent, the message ends with that id's full resource name,
    // and status_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
