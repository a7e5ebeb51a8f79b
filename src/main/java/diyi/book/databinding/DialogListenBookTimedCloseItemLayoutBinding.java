/*
 * Binds the timed close item layout of the listen book dialog: a plain View with ID line, a radio
 * button and a text view under a ConstraintLayout root. The inflate overloads only create the view
 * tree and defer to bind. bind either returns a holder with all three children or throws a
 * NullPointerException naming the first ID it could not find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogListenBookTimedCloseItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    /**
     * Looked up with a RadioButton cast, so a view of another type under R.id.timedCloseSelect
     * makes bind fail with ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final RadioButton timedCloseSelect;

    @NonNull
    public final TextView timedCloseText;

    private DialogListenBookTimedCloseItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line, @NonNull RadioButton timedCloseSelect,
            @NonNull TextView timedCloseText) {
        this.rootView = rootView;
        this.line = line;
        this.timedCloseSelect = timedCloseSelect;
        this.timedCloseText = timedCloseText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attach, so the caller must add
     * getRoot to a container.
     */
    @NonNull
    public static DialogListenBookTimedCloseItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListenBookTimedCloseItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_listen_book_timed_close_item_layout, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListenBookTimedCloseItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.timedCloseSelect;
            RadioButton timedCloseSelect = (RadioButton) rootView.findViewById(id);
            if (timedCloseSelect == null) {
                break missingId;
            }

            id = R.id.timedCloseText;
            TextView timedCloseText = (TextView) rootView.findViewById(id);
            if (timedCloseText == null) {
                break missingId;
            }

            // Reached only when line, timedCloseSelect and timedCloseText were all found. The root
            // itself must be a ConstraintLayout for the cast to succeed.
            return new DialogListenBookTimedCloseItemLayoutBinding((ConstraintLayout) rootView,
                    line, timedCloseSelect, timedCloseText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
