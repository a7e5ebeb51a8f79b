/*
 * Binds the layout_login_image_dialog layout, a ConstraintLayout holding two buttons, a text
 * input, a divider view, an image view and a title text, to typed fields. The inflate overloads
 * build the tree and pass it to bind, which looks up the six children in a fixed order and
 * constructs the binding only when all of them exist. When one is absent, bind throws a
 * NullPointerException naming that id, and the lookups after it are skipped.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutLoginImageDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final EditText edit;

    @NonNull
    public final View editDivider;

    @NonNull
    public final ImageView imageCode;

    @NonNull
    public final TextView tvTitle;

    private LayoutLoginImageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
        @NonNull Button btn2, @NonNull EditText edit, @NonNull View editDivider,
        @NonNull ImageView imageCode, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.edit = edit;
        this.editDivider = editDivider;
        this.imageCode = imageCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoginImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginImageDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent here only supplies layout params. Attaching is done by addView below when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_login_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginImageDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id;
        // Any null lookup breaks to the throw below with id left at the missing view. For example,
        // with btn1, btn2 and edit present but edit_divider absent, the message names
        // edit_divider, and image_code and tv_title are never searched.
        missingId: {
            id = R.id.btn1;
            Button btn1 = (Button) rootView.findViewById(id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn2;
            Button btn2 = (Button) rootView.findViewById(id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText edit = (EditText) rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.edit_divider;
            // There is no cast here because editDivider is held as a plain View, so any view type
            // with this id is accepted.
            View editDivider = rootView.findViewById(id);
            if (editDivider == null) {
                break missingId;
            }

            id = R.id.image_code;
            ImageView imageCode = (ImageView) rootView.findViewById(id);
            if (imageCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutLoginImageDialogBinding((ConstraintLayout) rootView, btn1, btn2, edit,
                    editDivider, imageCode, tvTitle);
        }
        // The numeric id is turned into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
