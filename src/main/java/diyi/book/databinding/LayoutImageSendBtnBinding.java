/*
 * Wraps the layout_image_send_btn layout, whose whole tree is a single TextView, so the binding
 * holds just that root and no child fields. Inflating builds the view and hands it to bind, which
 * rejects null and casts.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutImageSendBtnBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutImageSendBtnBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageSendBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageSendBtnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_image_send_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImageSendBtnBinding bind(@NonNull View rootView) {
        // The explicit check gives a named message even though the parameter is marked non-null,
        // since the annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout's root to be a TextView.
        return new LayoutImageSendBtnBinding((TextView) rootView);
    }
}
