/*
 * Callback for an express-entry form: confirm with company and tracking number, or cancel.
 */
package com.milavik.wshelper.user.ui.refund;

import org.jetbrains.annotations.NotNull;

public interface IFillOrderExpress {
   void onConfirmClicked(@NotNull String expressCompany, @NotNull String expressNumber);

   void onCancelClicked();
}
