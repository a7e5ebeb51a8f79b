/*
 * Event carrying a target book id and page; page_id stays -1 until the sender sets it.
 */
package jalrorix.booksdk.event;

/**
 * 让已打开的点读页跳到某本书的某一页（DyComponentClickReadActivity.webJumpPage）。
 */
public class DyJumpBookPageEvent {
    public String bookid;
    public int page_id = -1;
}
