/*
 * Holds references to the error page layout, whose root is a LinearLayout. inflate creates the
 * layout and passes its root to bind, which finds four children by id and reuses the root as
 * errorLayout. The binding is built only when all four are found; otherwise bind throws
 * NullPointerException naming the first absent id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorText2;

  /**
   * Reachable only through bind, so every argument is already verified non-null. rootView and
   * errorLayout end up as the same LinearLayout.
   */
  private LayoutErrorPageBinding(@NonNull LinearLayout rootView, @NonNull TextView errorBtn,
      @NonNull ImageView errorIcon, @NonNull LinearLayout errorLayout, @NonNull TextView errorText,
      @NonNull TextView errorText2) {
    this.rootView = rootView;
    this.errorBtn = errorBtn;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.errorText2 = errorText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only when attachToParent is true.
    // That case dereferences parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup leaves the failing id in id and jumps past the return. With every view
    // present except error_text2, the thrown message names error_text2.
    missingId: {
      id = R.id.error_btn;
      TextView errorBtn = rootView.findViewById(id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      // No lookup is made: the root doubles as errorLayout, so this step can fail only with
      // ClassCastException when the root is not a LinearLayout, never through the missing-id path.
      LinearLayout errorLayout = (LinearLayout) rootView;

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_text2;
      TextView errorText2 = rootView.findViewById(id);
      if (errorText2 == null) {
        break missingId;
      }

      // Only reached after the four id lookups succeed. The root is cast again here and is the
      // same instance assigned to errorLayout above.
      return new LayoutErrorPageBinding((LinearLayout) rootView, errorBtn, errorIcon, errorLayout,
          errorText, errorText2);
    }
    // The resource name is derived from the last id attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
