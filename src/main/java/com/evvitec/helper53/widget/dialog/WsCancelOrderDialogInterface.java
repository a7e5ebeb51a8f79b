/*
 * Click callbacks for a cancel-order dialog: cancel, or confirm with the IDs of the chosen orders.
 */
package com.evvitec.helper53.widget.dialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WsCancelOrderDialogInterface {
    void onCancelClicked();

    void onConfirmClicked(@NotNull List<Long> selectedOrderIds);
}
