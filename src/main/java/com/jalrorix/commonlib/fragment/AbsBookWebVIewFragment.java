/*
 * Web-view fragment whose hideCover runs the base behaviour, then sets any cover view to GONE;
 * final, so subclasses cannot change this.
 */
package com.jalrorix.commonlib.fragment;

import android.view.View;

public class AbsBookWebVIewFragment extends AbsWebViewFragment{
    @Override
    public final void hideCover() {
        super.hideCover();
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
    }
}
