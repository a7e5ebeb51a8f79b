/*
 * Binds the layout_list_dialog_item1 layout, a RelativeLayout holding a text view and an image
 * view, to typed fields. Inflating creates the tree and hands it to bind, which finds list_item
 * and then list_item_check and builds the binding only if both exist. If either is missing, bind
 * throws with the name of the first missing id. It uses the same ids and field types as the
 * layout_list_dialog_item binding, differing only in which layout it inflates.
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

public final class LayoutListDialogItem1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView listItem;

    @NonNull
    public final ImageView listItemCheck;

    private LayoutListDialogItem1Binding(@NonNull RelativeLayout rootView,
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
    public static LayoutListDialogItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListDialogItem1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent. The addView call below needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_list_dialog_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListDialogItem1Binding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id;
        // Breaking out skips the return, so reaching the throw means one lookup came back null and
        // id names it.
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

            return new LayoutListDialogItem1Binding((RelativeLayout) rootView, listItem,
                    listItemCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
