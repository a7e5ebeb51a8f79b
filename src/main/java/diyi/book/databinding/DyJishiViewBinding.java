/*
 * Binds the dy_jishi_view layout: inflate creates the tree, and bind looks up six children by id
 * and casts the root. The root ConstraintLayout is stored twice, privately as rootLayout for
 * getRoot and publicly as the rootView field, and both refer to one object. Lookups run in order
 * and stop at the first missing id, which is reported by resource name in a NullPointerException.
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

public final class DyJishiViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imgClock;

    @NonNull
    public final ImageView imgTongjiIcon;

    @NonNull
    public final ImageView locakIv;

    @NonNull
    public final View positionView;

    @NonNull
    public final ConstraintLayout pview;

    /**
     * Public root field, set from rootView2, which bind casts from the same view, so it equals
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView timetv;

    private DyJishiViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClock,
            @NonNull ImageView imgTongjiIcon, @NonNull ImageView locakIv,
            @NonNull View positionView, @NonNull ConstraintLayout pview,
            @NonNull ConstraintLayout rootView2, @NonNull TextView timetv) {
        // The parameter named rootView goes to rootLayout, and rootView2 goes to the public
        // rootView field; swapping them would not change behaviour, since bind passes the same
        // object for both.
        this.rootLayout = rootView;
        this.imgClock = imgClock;
        this.imgTongjiIcon = imgTongjiIcon;
        this.locakIv = locakIv;
        this.positionView = positionView;
        this.pview = pview;
        this.rootView = rootView2;
        this.timetv = timetv;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DyJishiViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyJishiViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that inflate returns the layout root, not the parent; attaching
        // happens after this call if requested.
        View root = inflater.inflate(R.layout.dy_jishi_view, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before any
            // binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyJishiViewBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it names the missing view for the
        // error.
        int id;
        missingId: {
            id = R.id.img_clock;
            ImageView imgClock = rootView.findViewById(id);
            if (imgClock == null) {
                break missingId;
            }

            id = R.id.img_tongji_icon;
            ImageView imgTongjiIcon = rootView.findViewById(id);
            if (imgTongjiIcon == null) {
                break missingId;
            }

            id = R.id.locakIv;
            ImageView locakIv = rootView.findViewById(id);
            if (locakIv == null) {
                break missingId;
            }

            id = R.id.positionView;
            View positionView = rootView.findViewById(id);
            if (positionView == null) {
                break missingId;
            }

            id = R.id.pview;
            ConstraintLayout pview = rootView.findViewById(id);
            if (pview == null) {
                break missingId;
            }

            // This cast runs before the timetv lookup, so with a non-ConstraintLayout root,
            // ClassCastException is thrown even if timetv is also missing.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.timetv;
            TextView timetv = rootView.findViewById(id);
            if (timetv == null) {
                break missingId;
            }

            // Only reached when all six lookups succeed; the root is cast again here, to the same
            // object as rootView2.
            return new DyJishiViewBinding((ConstraintLayout) rootView, imgClock, imgTongjiIcon, locakIv, positionView, pview, rootView2, timetv);
        }
        // Example: if locakIv is absent, imgClock and imgTongjiIcon are found, id stays
        // R.id.locakIv, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
