/*
 * Binds the dialog_with_edit_33cc66 layout, a ConstraintLayout tree holding two buttons, an
 * editable content field and a title, to seven public typed fields. Callers inflate through either
 * factory, which in turn calls bind, or call bind on an existing tree. bind checks the required
 * IDs one by one and throws a NullPointerException naming the first missing one.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogWithEdit33cc66Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final EditText content;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final LinearLayout groupContent;

  @NonNull
  public final LinearLayout horizontalBtnLayout;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all seven views are resolved, so each field is non-null for the
   * object's lifetime.
   */
  private DialogWithEdit33cc66Binding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull EditText content, @NonNull ConstraintLayout csContent,
      @NonNull LinearLayout groupContent, @NonNull LinearLayout horizontalBtnLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.content = content;
    this.csContent = csContent;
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
  public static DialogWithEdit33cc66Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithEdit33cc66Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. The optional parent contributes layout params, and
    // attachToParent=true adds the root afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_edit_33cc66, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithEdit33cc66Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // Before each lookup id is set to the ID being searched, so it always identifies the view
    // whose absence ended the block.
    missingId: {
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

      id = R.id.content;
      // content must be an EditText; any other class registered under this ID fails the cast here
      // with ClassCastException.
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = rootView.findViewById(id);
      if (csContent == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogWithEdit33cc66Binding((ConstraintLayout) rootView, btn1, btn2, content,
          csContent, groupContent, horizontalBtnLayout, title);
    }
    // Converts the failing ID to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
