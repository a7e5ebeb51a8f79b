// Stand-in for NiceDialog (com.othershe:nicedialog, not served): a DialogFragment that inflates
// intLayoutId(), lets convertView fill it, and applies the size, margin, dim, gravity and
// animation set through its setters. Written from the project's callers.
package com.othershe.nicedialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseNiceDialog extends DialogFragment {
    private int margin;
    private int width;
    private int height;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private boolean outCancel = true;
    private int animStyle;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Only touches outside the dialog are governed here, so Back still closes it. The library
        // passes outCancel to setCancelable, which covers Back as well.
        getDialog().setCanceledOnTouchOutside(outCancel);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        if (showBottom) {
            // No default slide-up animation is set for a bottom dialog. The library uses its own
            // animation when animStyle is 0.
            lp.gravity = Gravity.BOTTOM;
        }
        // Width and height in dp; 0 means the screen width less the margins (width) or wrap
        // (height); -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        if (width > 0) {
            lp.width = Utils.dp2px(requireContext(), width);
        } else if (width == 0) {
            lp.width = Utils.getScreenWidth(requireContext()) - 2 * Utils.dp2px(requireContext(), margin);
        } else {
            lp.width = width;
        }
        lp.height = height > 0 ? Utils.dp2px(requireContext(), height) : height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height;
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        window.setAttributes(lp);
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /** Whether a touch outside the dialog closes it. */
    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // Showing is skipped once the state is saved. The library instead adds the fragment with
        // commitAllowingStateLoss.
        if (manager != null && !manager.isStateSaved()) {
            show(manager, String.valueOf(System.currentTimeMillis()));
        }
        return this;
    }
}
