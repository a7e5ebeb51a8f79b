// Stand-in for the patched android-pdf-viewer fork the app used (not served): told when the
// pages are first drawn.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
