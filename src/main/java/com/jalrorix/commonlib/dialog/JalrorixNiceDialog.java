/*
 * Extends NiceDialog with three options a caller sets before showing it: a window gravity, a
 * content view id and a callback for dismissal. The instance is retained across configuration
 * changes. When it is rebuilt from saved state it dismisses itself at once instead of showing
 * again. onStart changes the window only while the hosting activity is alive. onDismiss calls the
 * listener after the base class has finished its own dismissal.
 */
package com.jalrorix.commonlib.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.othershe.nicedialog.NiceDialog;

public class JalrorixNiceDialog extends NiceDialog {

    public static JalrorixNiceDialog newInstance() {
        return new JalrorixNiceDialog();
    }

    /**
     * Read only in onStart, so changing it after the dialog has started takes effect on the next
     * start.
     */
    public int gravity = -1;

    public int contentViewId;

    public DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps this fragment object across configuration changes; a non-null bundle
        // means Android is restoring it, and dismissAllowingStateLoss closes it without throwing
        // even though state has been saved.
        setRetainInstance(true);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getView() != null) {
            getView().findViewById(contentViewId);
        }
        // The listener is optional and receives no arguments.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        // Touches the dialog window only while the host activity is neither destroyed nor
        // finishing.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -1 keeps the window's default gravity
                if (gravity != -1) {
                    attributes.gravity = gravity;
                }
                // Writing the attributes back is what pushes the new gravity to the window;
                // editing the returned object alone does not notify it.
                window.setAttributes(attributes);
            }
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

}
