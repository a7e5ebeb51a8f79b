package diyi.book.bean;

/**
 * One row of a quick-enter list (词汇表, 口算闯关, 小试身手, ...): its unit heading, title, the page
 * it opens (page id, position in the book, chapter), its status (1 open, 2 locked, 3 not open
 * yet) and whether it is the row of the current page.
 */
public class QuickEnterBean {
    public String unit;
    public String title;
    public int status = 1;
    public boolean isSelect;
    public int pageId;
    public int pageIndex;
    public int chaperId;
}
