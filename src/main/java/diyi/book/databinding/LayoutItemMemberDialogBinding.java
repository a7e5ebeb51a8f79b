/*
 * Binds the layout_item_member_dialog layout, a LinearLayout holding two text views, to typed
 * fields. Inflate builds the tree and calls bind, which looks up tv_content first and then
 * tv_number. The instance exists only when both are found; otherwise bind throws, naming the first
 * one absent.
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

public final class LayoutItemMemberDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNumber;

    private LayoutItemMemberDialogBinding(@NonNull LinearLayout rootView,
        @NonNull TextView tvContent, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here. Attachment happens below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_item_member_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMemberDialogBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id;
        // A null from either lookup breaks here to the throw with id still set to that view. If
        // tv_content is missing, tv_number is never looked up.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            return new LayoutItemMemberDialogBinding((LinearLayout) rootView, tvContent, tvNumber);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
