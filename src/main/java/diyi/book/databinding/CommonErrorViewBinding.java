/*
 * Gives typed access to the error layout's refresh button, image and text, all of which are
 * required. inflate builds the layout and then hands its root to bind, while bind alone works on a
 * view tree that already exists. bind looks up each child by id and throws if any is absent, so a
 * returned object never holds a null view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class CommonErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button freshBtn;

  @NonNull
  public final ImageView networkErrImg;

  @NonNull
  public final TextView networkErrText;

  private CommonErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull Button freshBtn,
      @NonNull ImageView networkErrImg, @NonNull TextView networkErrText) {
    this.rootView = rootView;
    this.freshBtn = freshBtn;
    this.networkErrImg = networkErrImg;
    this.networkErrText = networkErrText;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root rather than the
    // parent, and the attach is then done by hand. With attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.common_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.freshBtn;
      Button freshBtn = rootView.findViewById(id);
      if (freshBtn == null) {
        break missingId;
      }

      id = R.id.networkErrImg;
      ImageView networkErrImg = rootView.findViewById(id);
      if (networkErrImg == null) {
        break missingId;
      }

      id = R.id.networkErrText;
      TextView networkErrText = rootView.findViewById(id);
      if (networkErrText == null) {
        break missingId;
      }

      return new CommonErrorViewBinding((RelativeLayout) rootView, freshBtn, networkErrImg,
          networkErrText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
