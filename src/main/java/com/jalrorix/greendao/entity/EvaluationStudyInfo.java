/*
 * A data holder for one scored control, whose public fields are also exposed through getter/setter
 * pairs for all but status and content_id. eval_info keeps the result as a Gson JsonObject tree
 * rather than typed fields. The boxed id can be null, while the primitive fields default to 0.
 */
package com.jalrorix.greendao.entity;

import com.google.gson.JsonObject;

/** A scored exercise or evaluation of a page control, kept until it is reported. */
public class EvaluationStudyInfo {
    public Long id;
    public long nb_user_id;
    public String bookid;
    public int page_id;
    public int control_id;
    public int total_score;
    public int status;
    public long eval_timestamp;
    public long create_time;
    public long update_time;
    public String remark;
    /**
     * Held as a parsed Gson tree, so its keys are whatever the stored JSON contained; nothing here
     * checks their shape.
     */
    public JsonObject eval_info;
    /** The unit (单元ID) of the control, sent with the report. */
    public Integer content_id;

    public EvaluationStudyInfo() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public long getNb_user_id() { return nb_user_id; }
    public void setNb_user_id(long nb_user_id) { this.nb_user_id = nb_user_id; }
    public String getBookid() { return bookid; }
    public void setBookid(String bookid) { this.bookid = bookid; }
    public int getPage_id() { return page_id; }
    public void setPage_id(int page_id) { this.page_id = page_id; }
    public int getControl_id() { return control_id; }
    public void setControl_id(int control_id) { this.control_id = control_id; }
    public int getTotal_score() { return total_score; }
    public void setTotal_score(int total_score) { this.total_score = total_score; }
    public long getEval_timestamp() { return eval_timestamp; }
    public void setEval_timestamp(long eval_timestamp) { this.eval_timestamp = eval_timestamp; }
    public long getCreate_time() { return create_time; }
    public void setCreate_time(long create_time) { this.create_time = create_time; }
    public long getUpdate_time() { return update_time; }
    public void setUpdate_time(long update_time) { this.update_time = update_time; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    /**
     * Returns the same JsonObject the record holds, so edits through it change this record.
     */
    public JsonObject getEval_info() { return eval_info; }
    public void setEval_info(JsonObject eval_info) { this.eval_info = eval_info; }
}
