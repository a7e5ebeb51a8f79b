// Stand-in for the patched android-pdf-viewer fork the app used (not served): told when the
// document is open.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
