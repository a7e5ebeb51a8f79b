/*
 * Holds the activity_gif layout, whose RelativeLayout root is exposed as bgLayout and whose
 * ImageView child with id gif is required. inflate passes the freshly built root to bind. bind
 * casts the root, looks up gif, and either builds the holder or throws with the resource name of
 * the missing id. getRoot returns the same RelativeLayout as bgLayout.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ActivityGifBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bgLayout;

    @NonNull
    public final ImageView gif;

    private ActivityGifBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgLayout,
                               @NonNull ImageView gif) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.gif = gif;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGifBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is not found.
        int id;
        // If gif is absent, the break leaves id set to R.id.gif, and the code after the block
        // throws NullPointerException naming it.
        missingId:
        {
            // The root must be a RelativeLayout, or this cast throws ClassCastException before gif
            // is looked up.
            RelativeLayout bgLayout = (RelativeLayout) rootView;

            id = R.id.gif;
            ImageView gif = rootView.findViewById(id);
            if (gif == null) {
                break missingId;
            }

            return new ActivityGifBinding((RelativeLayout) rootView, bgLayout, gif);
        }
        // getResourceName gives the id's package:type/entry name, which the message below reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
