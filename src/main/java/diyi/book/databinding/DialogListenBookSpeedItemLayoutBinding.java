/*
 * Binds the speed item layout of the listen book dialog: a plain View with ID line, a radio button
 * and a text view under a ConstraintLayout root. Inflation goes through bind, which looks up the
 * three children by ID and builds the holder only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class DialogListenBookSpeedItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the lookup needs no cast and any view type with this ID satisfies
     * it.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RadioButton speedSelect;

    @NonNull
    public final TextView speedText;

    private DialogListenBookSpeedItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line, @NonNull RadioButton speedSelect, @NonNull TextView speedText) {
        this.rootView = rootView;
        this.line = line;
        this.speedSelect = speedSelect;
        this.speedText = speedText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListenBookSpeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attaching off, then attaches the root to parent only when attachToParent is
     * true. A true flag with a null parent throws NullPointerException.
     */
    @NonNull
    public static DialogListenBookSpeedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_listen_book_speed_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks line, speedSelect and speedText in that order. If line is present but speedSelect is
     * not, id is R.id.speedSelect when the block is left, and that name goes into the message.
     */
    @NonNull
    public static DialogListenBookSpeedItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.speedSelect;
            RadioButton speedSelect = (RadioButton) rootView.findViewById(id);
            if (speedSelect == null) {
                break missingId;
            }

            id = R.id.speedText;
            TextView speedText = (TextView) rootView.findViewById(id);
            if (speedText == null) {
                break missingId;
            }

            return new DialogListenBookSpeedItemLayoutBinding((ConstraintLayout) rootView, line,
                    speedSelect, speedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
