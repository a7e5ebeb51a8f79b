/*
 * Holds references to the second error page layout, whose root is a ConstraintLayout. The inflate
 * overloads create the layout and pass its root to bind. bind finds the button, icon and two text
 * views by id and reuses the root itself as errorLayout. It builds the binding only when all four
 * lookups succeed; otherwise it throws, naming the first missing id.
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

import diyi.book.R;

public final class LayoutErrorPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorText2;

  /**
   * Private so that only bind constructs it. errorLayout and rootView receive the same object
   * here.
   */
  private LayoutErrorPage2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView errorBtn,
      @NonNull ImageView errorIcon, @NonNull ConstraintLayout errorLayout,
      @NonNull TextView errorText, @NonNull TextView errorText2) {
    this.rootView = rootView;
    this.errorBtn = errorBtn;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.errorText2 = errorText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_error_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorPage2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks to the error path with id still set to the failing id. For instance,
    // with error_btn and error_icon present but error_text missing, the message names error_text.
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

      // errorLayout is the root itself, cast without a lookup, so it never takes the missing-id
      // path and id is not updated for it. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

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

      return new LayoutErrorPage2Binding((ConstraintLayout) rootView, errorBtn, errorIcon,
          errorLayout, errorText, errorText2);
    }
    // Converts the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
