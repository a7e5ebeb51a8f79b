// Stand-in for the patched android-pdf-viewer fork the app used (not served): shows a PDF file's
// pages one under another, drawn by PdfBox-Android (served; the platform's PdfRenderer has no
// native part under Robolectric), with the system's fonts for those a PDF doesn't embed (such as
// the Chinese STSong-Light; PdfBox-Android's default looks only at three Latin fonts), and keeps
// the fork's page lock: a locked document can be read only up to its first page (LOCKED_PAGES),
// and scrolling stops there.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.tom_roush.harmony.awt.geom.AffineTransform;
import com.tom_roush.pdfbox.android.PDFBoxConfig;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.font.PDCIDFontType0;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.rendering.PageDrawer;
import com.tom_roush.pdfbox.rendering.PageDrawerParameters;
import com.tom_roush.pdfbox.util.Matrix;
import com.tom_roush.pdfbox.util.Vector;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {

    /** How many pages a locked document shows. */
    public static final int LOCKED_PAGES = 1;

    private final ScrollView scroller;
    private final LinearLayout pages;
    private int pageCount;
    private int currentPage;
    private boolean locked;
    private ScrollHandle scrollHandle;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pages sit in a plain vertical ScrollView, so there is no pinch zoom. The library's
        // view offers pinch zoom.
        scroller = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                onScrolled(t);
            }
        };
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(pages);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void jumpTo(int page) {
        int target = Math.max(0, Math.min(page, lastReadablePage()));
        if (target < pages.getChildCount()) scroller.scrollTo(0, pages.getChildAt(target).getTop());
        setCurrentPage(target);
    }

    /** Locks (or unlocks) the document at its first LOCKED_PAGES pages. */
    public void considerLockPdf(boolean locked) {
        this.locked = locked;
        if (locked && currentPage > lastReadablePage()) jumpTo(lastReadablePage());
    }

    /** The same lock, for screens that show no page count. */
    public void lockPdfNotLimit(boolean locked) {
        considerLockPdf(locked);
    }

    public void unLock() {
        considerLockPdf(false);
    }

    /** Whether the reader may go past the current page. */
    public boolean isEnableToNextPage() {
        return !locked || currentPage < LOCKED_PAGES - 1;
    }

    public boolean isPageInLimit(int page) {
        return !locked || page < LOCKED_PAGES;
    }

    private int lastReadablePage() {
        int last = Math.max(pageCount - 1, 0);
        return locked ? Math.min(last, LOCKED_PAGES - 1) : last;
    }

    private void onScrolled(int top) {
        int limit = lastReadablePage();
        if (locked && limit + 1 < pages.getChildCount()) {
            int maxTop = pages.getChildAt(limit + 1).getTop() - scroller.getHeight();
            if (top > Math.max(maxTop, pages.getChildAt(limit).getTop())) {
                scroller.scrollTo(0, Math.max(maxTop, pages.getChildAt(limit).getTop()));
                return;
            }
        }
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).getTop() <= top + scroller.getHeight() / 2) page = i;
        setCurrentPage(page);
        if (scrollHandle != null) {
            int range = Math.max(pages.getHeight() - scroller.getHeight(), 1);
            scrollHandle.setScroll(top / (float) range);
        }
    }

    private void setCurrentPage(int page) {
        boolean changed = page != currentPage;
        currentPage = page;
        if (scrollHandle != null) scrollHandle.setPageNum(page + 1);
        if (changed && pageChangeListener != null) pageChangeListener.onPageChanged(page, pageCount);
    }

    /**
     * Only these options exist here. The library's Configurator also takes others, such as
     * password, onError, onTap and pages.
     */
    public final class Configurator {
        private final File file;
        private int spacingDp;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnRenderListener onRender;
        private OnPageChangeListener onPageChange;
        private ScrollHandle handle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator spacing(int dp) {
            spacingDp = dp;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            scroller.setEnabled(enable);
            return this;
        }

        /** Double-tap zoom is not offered by this stand-in. */
        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        /** Pages run top to bottom only. */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener l) {
            onLoad = l;
            return this;
        }

        public Configurator onRender(OnRenderListener l) {
            onRender = l;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener l) {
            onPageChange = l;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle h) {
            handle = h;
            return this;
        }

        /**
         * The file is opened and every page rendered on the calling thread before load returns.
         * The library decodes in a background task and draws pages afterwards.
         */
        public void load() {
            pages.removeAllViews();
            if (scrollHandle != null) scrollHandle.destroyLayout();
            scrollHandle = handle;
            pageChangeListener = onPageChange;
            locked = false;
            currentPage = 0;
            pageCount = 0;
            int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
            int gap = (int) (spacingDp * getResources().getDisplayMetrics().density);
            PDFBoxConfig.setFontLoadLevel(PDFBoxConfig.FontLoadLevel.FULL);
            PDFBoxResourceLoader.init(getContext());
            try (PDDocument document = PDDocument.load(file)) {
                PDFRenderer renderer = new PDFRenderer(document) {
                    @Override
                    protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
                        return new CidGlyphDrawer(parameters);
                    }
                };
                pageCount = document.getNumberOfPages();
                for (int i = 0; i < pageCount; i++) {
                    PDPage page = document.getPage(i);
                    float pageWidth = page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight();
                    // Each page is rendered whole, up front, to one bitmap scaled to the view
                    // width. The library draws only the visible parts, in tiles, as the reader
                    // scrolls and zooms.
                    Bitmap bitmap = renderer.renderImage(i, width / Math.max(pageWidth, 1f));
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = gap;
                    pages.addView(view, lp);
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                // A file that fails is only logged, and onLoad below still gets whatever page
                // count was reached, 0 if opening failed. The library calls its onError listener
                // instead and skips loadComplete.
                Log.e("PDFView", "cannot open " + file, e);
            }
            if (scrollHandle != null) {
                scrollHandle.setupLayout(PDFView.this);
                scrollHandle.setPageNum(1);
            }
            if (onLoad != null) onLoad.loadComplete(pageCount);
            post(() -> {
                if (defaultPage > 0) jumpTo(defaultPage);
                if (pageChangeListener != null) pageChangeListener.onPageChanged(currentPage, pageCount);
                if (onRender != null) onRender.onInitiallyRendered(pageCount);
            });
        }
    }

    /**
     * PdfBox-Android draws a glyph of a CID font of type 0 by transforming its cached outline in
     * place, so each later use of a character on the page lands elsewhere and is lost (its issue
     * #526; in Chinese text, most of it). This drawer fills such glyphs from a copy.
     */
    private static final class CidGlyphDrawer extends PageDrawer {
        private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CidGlyphDrawer(PageDrawerParameters parameters) throws IOException {
            super(parameters);
        }

        @Override
        protected void showFontGlyph(Matrix textRenderingMatrix, PDFont font, int code, Vector displacement) throws IOException {
            if (!(font instanceof PDType0Font && ((PDType0Font) font).getDescendantFont() instanceof PDCIDFontType0)
                    || !getGraphicsState().getTextState().getRenderingMode().isFill()) {
                super.showFontGlyph(textRenderingMatrix, font, code, displacement);
                return;
            }
            AffineTransform at = textRenderingMatrix.createAffineTransform();
            at.concatenate(font.getFontMatrix().createAffineTransform());
            Path glyph = new Path(((PDType0Font) font).getPath(code));
            glyph.transform(at.toMatrix());
            glyphPaint.setColor(getNonStrokingColor());
            setClip();
            getCanvas().drawPath(glyph, glyphPaint);
        }
    }
}
