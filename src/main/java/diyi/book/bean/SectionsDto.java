package diyi.book.bean;

/**
 * 书本的一个章节（DyNewBook.data.sections）。起始页和页码范围在 DyNewBook.prepareData 里按页面列表算出。
 */
public class SectionsDto {
    public Integer id;
    public String title;
    /** 所属单元名（目录里单元的标题） */
    public String level1;
    /** 起始页的 id，没有页时为 0 */
    public int startPageId;
    /** 起始页的页码 */
    public int page_no;
    /** 章节在全书页面列表中的首、末页下标（含） */
    public int startPagePosition = -1;
    public int endPagePosition = -1;
    /** 章节音频（听书用），没有时为空 */
    public String mp3Url;
}
