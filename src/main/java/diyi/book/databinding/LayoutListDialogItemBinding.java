/*
 * Binds the layout_list_dialog_item layout to a RelativeLayout root plus a text view and an image
 * view found by id. The inflate overloads create the tree and pass it to bind, which resolves
 * list_item and then list_item_check and returns an instance only when both exist. A missing view
 * ends bind with a NullPointerException carrying that view's resource name.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutListDialogItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView listItem;

    @NonNull
    public final ImageView listItemCheck;

    private LayoutListDialogItemBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView listItem, @NonNull ImageView listItemCheck) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.listItemCheck = listItemCheck;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching. The addView call below needs parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_list_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListDialogItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id;
        // Only the first missing id is reported: if list_item is absent, the block exits before
        // list_item_check is searched.
        missingId: {
            id = R.id.list_item;
            TextView listItem = (TextView) rootView.findViewById(id);
            if (listItem == null) {
                break missingId;
            }

            id = R.id.list_item_check;
            ImageView listItemCheck = (ImageView) rootView.findViewById(id);
            if (listItemCheck == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout.
            return new LayoutListDialogItemBinding((RelativeLayout) rootView, listItem, listItemCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
