/*
 * Caches the number and content text views of one rule row, so RuleDialogConverter's adapter can
 * bind text without repeating findViewById calls.
 */
package com.jalrorix.commonlib.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import diyi.book.R;

class RuleViewHolder extends RecyclerView.ViewHolder {
    TextView tvNumber;
    TextView tvContent;

    public RuleViewHolder(@NonNull View itemView) {
        super(itemView);
        tvNumber = itemView.findViewById(R.id.tv_number);
        tvContent = itemView.findViewById(R.id.tv_content);
    }
}
