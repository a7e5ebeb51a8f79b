/*
 * Request tree for one note upload, with three optional parts. create carries one page's new marks
 * with their text lines and locations. update is a List<Object>, so EditNote and EditMart items
 * can sit in one list, and delete carries note ids. A request may set only some parts, as the
 * controller's delete-only request does.
 */
package diyi.book.bean;

import java.util.List;

/**
 * 上传笔记的请求：新建（create）、修改（update：笔记文字 EditNote 或标记样式 EditMart）、删除（delete，笔记 id）
 */
public class MarkNoteRequestData {
    /** NoteCreateUpdateEvent 的 source：新建、修改、未上传只保存在本地 */
    public static final int is_create = 1;
    public static final int is_update = 2;
    public static final int is_save = 3;

    public CreatData create;
    public List<Object> update;
    public List<Long> delete;

    public static class CreatData {
        public String bookid;
        public int page_id;
        public int section_id;
        public List<CreatItemData> create_note_info;
    }

    public static class CreatItemData {
        public int kind;
        public int style;
        public String user_note;
        public List<MarkNoteLocation> area_info;
    }

    /** 一行标记的文字和它在页上的位置 */
    public static class MarkNoteLocation {
        public String words;
        /**
         * The constructor keeps the given array reference as is.
         */
        public float[] location;

        public MarkNoteLocation(String words, float[] location) {
            this.words = words;
            this.location = location;
        }
    }

    public static class EditNote {
        public long id;
        public String user_note;
    }

    public static class EditMart {
        public long id;
        public int style;
    }
}
