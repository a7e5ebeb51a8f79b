/*
 * Dims the panel mask to half-opaque black. initView posts it, and hidePanel undoes both the
 * colour and the alpha.
 */
package app.book.helper;

import android.graphics.Color;

/**
 * 背景变暗
 */
 final class DimBackgroundRunnable implements Runnable {
    private final ComponentMoreHelper helper;

    public DimBackgroundRunnable(ComponentMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.maskView.setBackgroundColor(Color.BLACK);
        helper.maskView.setAlpha(0.5f);
    }
}
