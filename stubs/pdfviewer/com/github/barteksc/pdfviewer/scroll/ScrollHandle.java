// Stand-in for the patched android-pdf-viewer fork the app used (not served): a view the PDFView
// adds over its pages to show where the reader is.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    /** The current page, counted from 1. */
    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
