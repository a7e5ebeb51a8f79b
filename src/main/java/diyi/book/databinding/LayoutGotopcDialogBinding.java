/*
 * Binds the layout_gotopc_dialog layout to typed fields for its RelativeLayout root and the five
 * child views it needs. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each child by id in a fixed order and constructs the binding only when all five are
 * present; otherwise it throws, naming the first id not found.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutGotopcDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btn1;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView dialogHeaderImage;

    @NonNull
    public final LinearLayout dialogMain;

    @NonNull
    public final TextView title;

    private LayoutGotopcDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
        @NonNull TextView content, @NonNull ImageView dialogHeaderImage,
        @NonNull LinearLayout dialogMain, @NonNull TextView title) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.content = content;
        this.dialogHeaderImage = dialogHeaderImage;
        this.dialogMain = dialogMain;
        this.title = title;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGotopcDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGotopcDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent without attaching. Calling with attachToParent true and a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.layout_gotopc_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGotopcDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id;
        // A null lookup breaks out of this block past the return, so the throw runs only for a
        // missing view. For example, if btn1 and content exist but dialog_header_image does not,
        // id holds that id and the later lookups are skipped.
        missingId: {
            id = R.id.btn1;
            Button btn1 = (Button) rootView.findViewById(id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.dialog_header_image;
            ImageView dialogHeaderImage = (ImageView) rootView.findViewById(id);
            if (dialogHeaderImage == null) {
                break missingId;
            }

            id = R.id.dialogMain;
            LinearLayout dialogMain = (LinearLayout) rootView.findViewById(id);
            if (dialogMain == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout.
            return new LayoutGotopcDialogBinding((RelativeLayout) rootView, btn1, content,
                    dialogHeaderImage, dialogMain, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
