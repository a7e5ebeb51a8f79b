/*
 * Wraps the bg_click_read_ball_group layout, which has no child views that need lookup. The
 * binding holds only the root ConstraintLayout. The inflate overloads build that root and bind
 * casts and stores it.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class BgClickReadBallGroupBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private BgClickReadBallGroupBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgClickReadBallGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgClickReadBallGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's root is returned. A true attachToParent with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.bg_click_read_ball_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgClickReadBallGroupBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only input rejected here, and it is
        // named in the exception message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
        return new BgClickReadBallGroupBinding((ConstraintLayout) rootView);
    }
}
