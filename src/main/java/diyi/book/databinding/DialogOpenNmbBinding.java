/*
 * Binds the open nmb dialog layout, a LinearLayout root holding a close image and three text
 * views, to final fields. The inflate overloads build the tree, and bind looks up iv_close,
 * tv_city, tv_open_nmb and tv_reminder in turn. It returns a holder only if all four exist.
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

public final class DialogOpenNmbBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a LinearLayout. Because bind casts to that type, a layout with
     * another root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvOpenNmb;

    @NonNull
    public final TextView tvReminder;

    private DialogOpenNmbBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvCity, @NonNull TextView tvOpenNmb, @NonNull TextView tvReminder) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCity = tvCity;
        this.tvOpenNmb = tvOpenNmb;
        this.tvReminder = tvReminder;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenNmbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done here rather than by the inflater, and only when attachToParent is true,
     * which then requires parent to be non-null.
     */
    @NonNull
    public static DialogOpenNmbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_open_nmb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenNmbBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = (TextView) rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_open_nmb;
            TextView tvOpenNmb = (TextView) rootView.findViewById(id);
            if (tvOpenNmb == null) {
                break missingId;
            }

            id = R.id.tv_reminder;
            TextView tvReminder = (TextView) rootView.findViewById(id);
            if (tvReminder == null) {
                break missingId;
            }

            return new DialogOpenNmbBinding((LinearLayout) rootView, ivClose, tvCity, tvOpenNmb,
                    tvReminder);
        }
        // Reached only after a break. For instance, if iv_close and tv_city were found but
        // tv_open_nmb was not, id is R.id.tv_open_nmb and that resource name is put in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
