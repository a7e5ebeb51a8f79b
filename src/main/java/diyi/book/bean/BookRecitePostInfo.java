/*
 * A plain mutable holder for one reported recite sentence; each setter only assigns the public
 * field of the same name.
 */
package diyi.book.bean;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * 上报的一句背诵结果（背诵上报 list 里的一项）：书、页、章节、句子、分数、评测时间和录音评测明细。
 */
public class BookRecitePostInfo {
    public String bookid;
    public int page_id;
    public String section_id;
    public int track_id;
    public int score;
    public long eval_timestamp;
    /**
     * Each JsonObject is kept as given, so the evaluation details pass through without being
     * parsed into typed fields.
     */
    public List<JsonObject> eval_info;

    public void setBookid(String bookid) { this.bookid = bookid; }
    public void setPage_id(int page_id) { this.page_id = page_id; }
    public void setSection_id(String section_id) { this.section_id = section_id; }
    public void setTrack_id(int track_id) { this.track_id = track_id; }
    public void setScore(int score) { this.score = score; }
    public void setEval_timestamp(long eval_timestamp) { this.eval_timestamp = eval_timestamp; }
    public void setEval_info(List<JsonObject> eval_info) { this.eval_info = eval_info; }
}
