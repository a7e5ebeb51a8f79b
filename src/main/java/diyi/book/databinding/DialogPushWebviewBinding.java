/*
 * Binds the push webview dialog layout, whose RelativeLayout root contains a FrameLayout looked up
 * by ID. bind returns a holder when that frame exists and otherwise throws a NullPointerException
 * naming the ID.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogPushWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameDialog;

    /**
     * Not looked up by ID: bind assigns the root itself here, so pushDialogLayout and getRoot
     * return the same object.
     */
    @NonNull
    public final RelativeLayout pushDialogLayout;

    private DialogPushWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameDialog, @NonNull RelativeLayout pushDialogLayout) {
        this.rootView = rootView;
        this.frameDialog = frameDialog;
        this.pushDialogLayout = pushDialogLayout;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPushWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, and that case requires a
     * non-null parent.
     */
    @NonNull
    public static DialogPushWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_push_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one ID is searched, R.id.frame_dialog_ with its trailing underscore, so the message can
     * name nothing else. The root must be a RelativeLayout for both casts to succeed.
     */
    @NonNull
    public static DialogPushWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame_dialog_;
            FrameLayout frameDialog = (FrameLayout) rootView.findViewById(id);
            if (frameDialog == null) {
                break missingId;
            }

            RelativeLayout pushDialogLayout = (RelativeLayout) rootView;

            return new DialogPushWebviewBinding((RelativeLayout) rootView, frameDialog,
                    pushDialogLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
