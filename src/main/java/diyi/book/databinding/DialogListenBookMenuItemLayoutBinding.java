/*
 * Binds the views of the listen book menu item layout to typed fields, so callers reach them
 * without their own lookups. Both inflate overloads create the layout and hand its root to bind.
 * bind finds twelve child views by ID in a fixed order and builds a holder only when every lookup
 * succeeds. The first absent ID stops the search and is reported by resource name in a
 * NullPointerException, so a partly filled holder is never returned.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so each
 * instance holds all twelve children plus the root.
 */
public final class DialogListenBookMenuItemLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chapterName;

    @NonNull
    public final TextView chapterNum;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView readIcon;

    @NonNull
    public final TextView readTxt;

    @NonNull
    public final ImageView studyIcon;

    @NonNull
    public final TextView studyTxt;

    @NonNull
    public final ImageView totalTimeIcon;

    @NonNull
    public final TextView totalTimeTxt;

    @NonNull
    public final TextView tvUnitTitle;

    private DialogListenBookMenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chapterName, @NonNull TextView chapterNum,
            @NonNull ConstraintLayout clItem, @NonNull ImageView lockIcon,
            @NonNull ImageView playIcon, @NonNull ImageView readIcon, @NonNull TextView readTxt,
            @NonNull ImageView studyIcon, @NonNull TextView studyTxt,
            @NonNull ImageView totalTimeIcon, @NonNull TextView totalTimeTxt,
            @NonNull TextView tvUnitTitle) {
        this.rootView = rootView;
        this.chapterName = chapterName;
        this.chapterNum = chapterNum;
        this.clItem = clItem;
        this.lockIcon = lockIcon;
        this.playIcon = playIcon;
        this.readIcon = readIcon;
        this.readTxt = readTxt;
        this.studyIcon = studyIcon;
        this.studyTxt = studyTxt;
        this.totalTimeIcon = totalTimeIcon;
        this.totalTimeTxt = totalTimeTxt;
        this.tvUnitTitle = tvUnitTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without a parent's layout params and
     * is not added anywhere.
     */
    @NonNull
    public static DialogListenBookMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only to resolve layout params, with attaching turned off.
     * The root is then added by hand when attachToParent is true, which needs a non-null parent or
     * addView throws NullPointerException.
     */
    @NonNull
    public static DialogListenBookMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_listen_book_menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step first stores the next ID in id and then looks it up under rootView. When a lookup
     * returns null and breaks out of the labeled block, id still names the view that was missing.
     */
    @NonNull
    public static DialogListenBookMenuItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chapterName;
            TextView chapterName = (TextView) rootView.findViewById(id);
            if (chapterName == null) {
                break missingId;
            }

            id = R.id.chapterNum;
            TextView chapterNum = (TextView) rootView.findViewById(id);
            if (chapterNum == null) {
                break missingId;
            }

            id = R.id.clItem;
            ConstraintLayout clItem = (ConstraintLayout) rootView.findViewById(id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.lockIcon;
            ImageView lockIcon = (ImageView) rootView.findViewById(id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.playIcon;
            ImageView playIcon = (ImageView) rootView.findViewById(id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.readIcon;
            ImageView readIcon = (ImageView) rootView.findViewById(id);
            if (readIcon == null) {
                break missingId;
            }

            id = R.id.readTxt;
            TextView readTxt = (TextView) rootView.findViewById(id);
            if (readTxt == null) {
                break missingId;
            }

            id = R.id.studyIcon;
            ImageView studyIcon = (ImageView) rootView.findViewById(id);
            if (studyIcon == null) {
                break missingId;
            }

            id = R.id.studyTxt;
            TextView studyTxt = (TextView) rootView.findViewById(id);
            if (studyTxt == null) {
                break missingId;
            }

            id = R.id.totalTimeIcon;
            ImageView totalTimeIcon = (ImageView) rootView.findViewById(id);
            if (totalTimeIcon == null) {
                break missingId;
            }

            id = R.id.totalTimeTxt;
            TextView totalTimeTxt = (TextView) rootView.findViewById(id);
            if (totalTimeTxt == null) {
                break missingId;
            }

            id = R.id.tv_unit_title;
            TextView tvUnitTitle = (TextView) rootView.findViewById(id);
            if (tvUnitTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view.
            return new DialogListenBookMenuItemLayoutBinding((ConstraintLayout) rootView,
                    chapterName, chapterNum, clItem, lockIcon, playIcon, readIcon, readTxt,
                    studyIcon, studyTxt, totalTimeIcon, totalTimeTxt, tvUnitTitle);
        }
        // Turns the numeric ID into its resource name for the message. For example, if
        // chapterName, chapterNum and clItem are found but lockIcon is not, id is R.id.lockIcon
        // here and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
