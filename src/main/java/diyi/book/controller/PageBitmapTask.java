/*
 * Gets the bitmap of one book page and passes it to DyMagicClickReadController.runImageOcr. It
 * reads the page from the book cache when the detail file exists and otherwise loads it
 * asynchronously.
 */
package diyi.book.controller;

import android.graphics.Bitmap;

import diyi.book.bean.PagesDTO;
import app.book.helper.PageImageLoader;

import java.io.File;

import jalrorix.booksdk.sdk.BookCacheManager;

/**
 * 获取图片
 */
public final class PageBitmapTask implements Runnable {

    public final DyMagicClickReadController controller;
    public final PagesDTO page;

    public PageBitmapTask(DyMagicClickReadController controller, PagesDTO page) {
        this.controller = controller;
        this.page = page;
    }

    @Override
    public final void run() {
        File file = BookCacheManager.getInstance().getDetailFile(controller.getBookId(), page.imageUrl);
        // The cached branch runs entirely on the thread that calls run, so decoding happens there.
        if (file.exists()) {
            byte[] imageBytes = PageImageLoader.findImageBytes(page, controller.getBookId());
            Bitmap bitmap = PageImageLoader.loadBitmap(imageBytes, page,controller.getBookId());
            final int finalPageId = controller.getCurrentPage().pagePosition;
            DyMagicClickReadController.runImageOcr(controller, bitmap);
        } else {
            // The uncached branch returns at once; OCR starts later, when the loader calls
            // onBitmapReady.
            PageImageLoader.loadImageAsync(page, (bitmap1, bytes) -> onBitmapReady(bitmap1, bytes));
        }
    }

    /**
     * Applies the same OCR step as the cached branch to the asynchronously loaded bitmap.
     */
    public final void onBitmapReady(Bitmap bitmap1, byte[] bytes) {
        final int finalPageId = controller.getCurrentPage().pagePosition;
        DyMagicClickReadController.runImageOcr(controller, bitmap1);
    }
}
