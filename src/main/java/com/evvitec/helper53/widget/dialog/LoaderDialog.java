/*
 * A loading dialog that plays an animation while it is visible. show starts the animation and
 * dismiss stops it. When created from an AppCompatActivity, the dialog observes that activity's
 * lifecycle and dismisses itself when the activity is destroyed.
 */
package com.evvitec.helper53.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.milavik.helper53.common.R;
import com.milavik.helper53.common.databinding.LoaderDialogBinding;

public class LoaderDialog extends Dialog implements DefaultLifecycleObserver {
    /**
     * Inflated during construction with the dialog's own inflater, before onCreate makes it the
     * content view.
     */
    public LoaderDialogBinding binding = LoaderDialogBinding.inflate(getLayoutInflater());

    public LoaderDialog(@NonNull Context context) {
        this(context, R.style.LightDialog);
        registerLifecycle(context);
    }

    public final void registerLifecycle(Context context) {
        // Only an AppCompatActivity is observed; for any other context, onDestroy never runs and
        // the caller must dismiss the dialog.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }

    public LoaderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        registerLifecycle(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.svgaIvView.stopAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.3f);
        setContentView(binding.getRoot());
        binding.svgaIvView.setClearsAfterDetached(false);
        setCancelable(true);
        // The back button can still close it, but taps outside cannot.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The guard stops a repeated show from restarting an animation that is already running.
        if (!binding.svgaIvView.isAnimating()) {
            binding.svgaIvView.startAnimation();
        }
    }
}
