/*
 * A check result built by one of three constructors; the other public fields are filled in by
 * callers afterwards.
 */
package jalrorix.booksdk.bean;

import com.jalrorix.commonlib.model.BookAuth;

/**
 * 外研版授权检查结果（BookSdkManager.checkWaiyanAuth）。只有服务端授权成功的结果是 RESULT_OK。
 */
public class WYCheckResult {
    /**
     * Starts as RESULT_FAIL: the message constructor keeps that, the BookAuth one sets RESULT_OK,
     * and the int one stores whatever code it gets.
     */
    public int result = CheckEvent.RESULT_FAIL;
    public String message;
    public BookAuth bookAuth;
    public BookInitializeBean bookInitializeBean;
    public String publisher_id;
    public String bookId;

    public WYCheckResult(int result) {
        this.result = result;
    }

    public WYCheckResult(BookAuth bookAuth) {
        this.result = CheckEvent.RESULT_OK;
        this.bookAuth = bookAuth;
    }

    public WYCheckResult(String message) {
        this.message = message;
    }
}
