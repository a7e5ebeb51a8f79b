/*
 * A mutable mark or note on a page, with public fields shared by the drawing and upload code.
 * copyMarkNoteBean gives a copy with its own area list, so lines can be moved between marks
 * without changing the source's list.
 */
package diyi.book.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 书页上的一条标记或笔记（划线、想法）：所在书页、种类和样式、标记的文字区域、写下的笔记
 */
public class MarkNoteBean {
    /** 笔记 id；本地新建还没上传的是 -1 */
    public long id;
    public String bookid;
    public int page_id;
    public int section_id;
    /** 1 为想法（带笔记），其余为标记 */
    public int kind;
    /** 标记样式 */
    public int style;
    /** 标记的每行文字和它在页上的区域 */
    public List<ImageOCRInfo> area_info = new ArrayList<>();
    public String user_note;
    /** 当前页上新建、还没保存的标记 */
    public boolean isCreate;

    /** 复制一条，文字区域逐条复制，以便拆分成多条标记 */
    public MarkNoteBean copyMarkNoteBean() {
        MarkNoteBean copy = new MarkNoteBean();
        copy.id = id;
        copy.bookid = bookid;
        copy.page_id = page_id;
        copy.section_id = section_id;
        copy.kind = kind;
        copy.style = style;
        copy.user_note = user_note;
        copy.isCreate = isCreate;
        copy.area_info = new ArrayList<>();
        // A null area_info in the source still leaves the copy with an empty, non-null list.
        if (area_info != null) {
            for (ImageOCRInfo info : area_info) {
                // Entries are not shared by reference in the list; each is whatever cloneItem
                // returns for the source line.
                copy.area_info.add(info.cloneItem());
            }
        }
        return copy;
    }
}
