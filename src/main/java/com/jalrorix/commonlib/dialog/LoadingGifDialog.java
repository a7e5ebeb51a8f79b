/*
 * Shows a loading dialog whose image view plays an animated GIF loaded through GlideUtil, and can
 * pass cancellation on to a listener the caller supplies. The outer final class only groups the
 * nested dialog type.
 */
package com.jalrorix.commonlib.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.jalrorix.tools.GlideUtil;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import diyi.book.R;

public final class LoadingGifDialog {

    public static class LoadingDialog extends BaseNiceDialog {

        /**
         * Optional, and read in onStart, so it must be set before the dialog starts to take
         * effect.
         */
        public DialogInterface.OnCancelListener cancelListener;

        @Override
        public int intLayoutId() {
            return R.layout.dy_dialog_simple_gif_loading;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getArguments();
        }

        @Override
        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
            final ImageView ivAnim = holder.getView(R.id.loading_anim);
            GlideUtil.loadGif(getContext(), R.drawable.loading_anim, ivAnim);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Attached here because the fragment's platform dialog exists by onStart.
            if (cancelListener != null) {
                getDialog().setOnCancelListener(cancelListener);
            }
        }
    }


}
