/*
 * A LinearLayout row that inflates a permission tip layout into itself and shows the tip text that
 * PermissionUtil gives for the named permission.
 */
package com.brirafen.tools.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import diyi.book.R;

public class PermissionItemView extends LinearLayout {
    public String permissionName;

    public PermissionItemView(Context context, String permissionName) {
        super(context);
        this.permissionName = permissionName;
        String permissionTipStr = PermissionUtil.INSTANCE.permissionTip(permissionName);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // With this as the root, the layout is attached to this view and the call returns this, so
        // findViewById below searches the inflated children.
        View view = layoutInflater.inflate(diyi.book.R.layout.permission_tip_item, this);

        TextView permissionTip = view.findViewById(diyi.book.R.id.permissionTip);

        permissionTip.setText(permissionTipStr);
    }
}
