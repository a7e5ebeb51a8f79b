/*
 * Plain report body for one page; duration is kept as a long count.
 */
package diyi.book.bean;

/**
 * 一页的停留时长（秒），按页累计后上报
 */
public class PageReportTimeBean {
    public String bookid;
    public int page_id;
    public int section_id;
    public long duration;
}
