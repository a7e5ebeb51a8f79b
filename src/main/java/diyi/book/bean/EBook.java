/*
 * Holds the decoded book in public fields; pages and sections start as empty lists, so a freshly
 * built instance can be iterated without a null check.
 */
package diyi.book.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 书本 json 的 data：书名、封面、背景和全部页面、章节
 */
public class EBook {
    public String bookId;
    public String book_name;
    public String title;
    public String img_url;
    public String kind;
    public Long content_id;
    public DyBookBgStyle bookBgStyle;
    public List<PagesDTO> pages = new ArrayList<>();
    public List<SectionsDto> sections = new ArrayList<>();
}
