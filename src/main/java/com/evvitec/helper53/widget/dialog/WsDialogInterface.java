/*
 * Click callbacks for a dialog's cancel and confirm buttons.
 */
package com.evvitec.helper53.widget.dialog;

public interface WsDialogInterface {
    void onCancelClicked();

    void onConfirmClicked();
}
