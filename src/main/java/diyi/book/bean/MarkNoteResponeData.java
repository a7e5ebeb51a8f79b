/*
 * Holds the returned ids; create_ids starts empty rather than null.
 */
package diyi.book.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传笔记的回复：新建笔记的 id，顺序同请求
 */
public class MarkNoteResponeData {
    public List<Integer> create_ids = new ArrayList<>();
}
