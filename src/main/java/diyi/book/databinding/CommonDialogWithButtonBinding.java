/*
 * Holds typed references to the views of the common_dialog_with_button layout: five buttons split
 * between a vertical and a horizontal container, title and content text, a close image and the
 * content groups. Callers get an instance from either inflate overload, which inflates the layout
 * and hands the root to bind, or they call bind directly on a root that is already inflated. bind
 * resolves every view by id, and the private constructor only stores the results, so each public
 * field is set once and never changes. getRoot returns the same ConstraintLayout that bind
 * received.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

/**
 * Instances come only from bind, which checks every lookup before calling the constructor, so no
 * field is ever null.
 */
public final class CommonDialogWithButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btnHorizontal1;

  @NonNull
  public final Button btnHorizontal2;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final LinearLayout groupContent;

  @NonNull
  public final LinearLayout horizontalBtnLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout verticalBtnLayout;

  private CommonDialogWithButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btnHorizontal1,
      @NonNull Button btnHorizontal2, @NonNull TextView content,
      @NonNull ConstraintLayout csContent, @NonNull ImageView dialogClose,
      @NonNull LinearLayout groupContent, @NonNull LinearLayout horizontalBtnLayout,
      @NonNull TextView title, @NonNull LinearLayout verticalBtnLayout) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btnHorizontal1 = btnHorizontal1;
    this.btnHorizontal2 = btnHorizontal2;
    this.content = content;
    this.csContent = csContent;
    this.dialogClose = dialogClose;
    this.groupContent = groupContent;
    this.horizontalBtnLayout = horizontalBtnLayout;
    this.title = title;
    this.verticalBtnLayout = verticalBtnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate would return the parent instead of the
    // inflated view, so false keeps root as the layout's own top view for bind. Passing parent
    // still lets the inflater build the root's layout parameters.
    View root = inflater.inflate(R.layout.common_dialog_with_button, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogWithButtonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and findViewById searches rootView and all its descendants.
      // For example, if btn1 and btn2 exist but btn3 does not, id holds R.id.btn3 at the break,
      // and the error names btn3 even if later views are also missing.
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btnHorizontal1;
      Button btnHorizontal1 = rootView.findViewById(id);
      if (btnHorizontal1 == null) {
        break missingId;
      }

      id = R.id.btnHorizontal2;
      Button btnHorizontal2 = rootView.findViewById(id);
      if (btnHorizontal2 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = rootView.findViewById(id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.group_content;
      LinearLayout groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.horizontalBtnLayout;
      LinearLayout horizontalBtnLayout = rootView.findViewById(id);
      if (horizontalBtnLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalBtnLayout;
      LinearLayout verticalBtnLayout = rootView.findViewById(id);
      if (verticalBtnLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // twelve views were found.
      return new CommonDialogWithButtonBinding((ConstraintLayout) rootView, btn1, btn2, btn3,
          btnHorizontal1, btnHorizontal2, content, csContent, dialogClose, groupContent,
          horizontalBtnLayout, title, verticalBtnLayout);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
