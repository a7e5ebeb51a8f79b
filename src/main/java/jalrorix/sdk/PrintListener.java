package jalrorix.sdk;

/**
 * 打印回调，由接入方注册（DySdkManager.registerPrintHandler）。
 */
public interface PrintListener {
    /** The print preview made this PDF of the book's pages for printing. */
    void onSendPrint(String pdfPath, String bookId);
}
