/*
 * Binds the dialog_with_button_huawei_pay_error layout, whose root must be a ConstraintLayout, to
 * eight typed view fields. The inflate overloads inflate that layout and then call bind. bind
 * resolves each required ID beneath the root in a fixed order and stops at the first absent one.
 * The resulting object only holds final references and hands out the root through getRoot.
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

public final class DialogWithButtonHuaweiPayErrorBinding implements ViewBinding {
  /**
   * Kept private so the root can only be read through the ViewBinding getter.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private because a valid instance needs every view found first; bind is the only path that
   * creates one.
   */
  private DialogWithButtonHuaweiPayErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHorizontal1, @NonNull Button btnHorizontal2, @NonNull TextView content,
      @NonNull ConstraintLayout csContent, @NonNull ImageView dialogClose,
      @NonNull LinearLayout groupContent, @NonNull LinearLayout horizontalBtnLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnHorizontal1 = btnHorizontal1;
    this.btnHorizontal2 = btnHorizontal2;
    this.content = content;
    this.csContent = csContent;
    this.dialogClose = dialogClose;
    this.groupContent = groupContent;
    this.horizontalBtnLayout = horizontalBtnLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithButtonHuaweiPayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with no parent and no attach, so the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithButtonHuaweiPayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent is used only for the
    // root's layout params, and adding it happens in the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_with_button_huawei_pay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithButtonHuaweiPayErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // The lookups run in declaration order, and id is updated before each one. A break therefore
    // leaves id on the first view that could not be found, and no later ones are checked.
    missingId: {
      id = R.id.btnHorizontal1;
      // A match of the wrong widget class throws ClassCastException at this assignment instead of
      // yielding null.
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

      // rootView must itself be a ConstraintLayout for this cast to succeed. A tree with a
      // different root type throws here after all eight lookups pass.
      return new DialogWithButtonHuaweiPayErrorBinding((ConstraintLayout) rootView, btnHorizontal1,
          btnHorizontal2, content, csContent, dialogClose, groupContent, horizontalBtnLayout,
          title);
    }
    // Reached only through a break. The resource name in the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
