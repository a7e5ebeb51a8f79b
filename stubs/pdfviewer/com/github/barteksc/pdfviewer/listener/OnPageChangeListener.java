// Stand-in for the patched android-pdf-viewer fork the app used (not served): told when another
// page (0-based) becomes the current one.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
