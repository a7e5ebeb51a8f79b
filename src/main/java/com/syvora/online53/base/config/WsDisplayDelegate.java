/*
 * Chooses the loading indicator by message. With no text it shows a LoaderDialog it keeps and
 * reuses; otherwise the base class handles it. Dismissing closes both kinds.
 */
package com.syvora.online53.base.config;

import android.app.Dialog;

import com.evvitec.foundation.arch.DisplayDelegate;
import com.evvitec.helper53.widget.dialog.LoaderDialog;

import org.jetbrains.annotations.Nullable;

public final class WsDisplayDelegate extends DisplayDelegate {

    @Nullable
    private LoaderDialog loadingDialog;

    @Override
    public void showLoadingDialog(@Nullable String message) {
        // Null and "" both take the LoaderDialog path. The dialog is built once from getContext()
        // and reused on later calls.
        if (message == null || message.length() == 0) {
            if (loadingDialog == null) {
                loadingDialog = new LoaderDialog(getContext());
            }
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } else {
            super.showLoadingDialog(message);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // The base dismissal runs too, since the caller may have shown the text version.
        super.dismissLoadingDialog();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        // Dropping the reference lets a later show build a fresh dialog.
        loadingDialog = null;
        super.onDestroy();
    }
}
