/*
 * Holds one practice answer report: book, paper and page it belongs to, node and target answer
 * ids, the chosen answer ids as a single string, an int correctness flag, the user and a
 * timestamp. Every field is public with a pass-through getter and setter, so the object only
 * carries data and computes nothing.
 */
package com.jalrorix.greendao.entity;

public class PracticeReportInfo {

    /**
     * The boxed Long id may be null, while the numeric fields below are primitives and read 0
     * after the no-argument constructor.
     */
    public Long id;
    public String bookid;
    public String paper_key;
    public int page_id;
    public int analysis_node_id;
    public int target_answer_id;
    /**
     * Several chosen ids, if any, share this one String; this class stores it as given and never
     * parses it.
     */
    public String choose_answer_ids;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored without complaint.
     */
    public int is_correct;
    public String user_id;
    public long report_timestamp;

    /**
     * Ten positional arguments in field order, four of them ints and four Strings, so a swapped
     * pair of the same type compiles unnoticed.
     */
    public PracticeReportInfo(Long id, String bookid, String paper_key, int page_id, int analysis_node_id, int target_answer_id, String choose_answer_ids, int is_correct, String user_id, long report_timestamp) {
        this.id = id;
        this.bookid = bookid;
        this.paper_key = paper_key;
        this.page_id = page_id;
        this.analysis_node_id = analysis_node_id;
        this.target_answer_id = target_answer_id;
        this.choose_answer_ids = choose_answer_ids;
        this.is_correct = is_correct;
        this.user_id = user_id;
        this.report_timestamp = report_timestamp;
    }

    public int getAnalysis_node_id() {
        return analysis_node_id;
    }

    public String getBookid() {
        return bookid;
    }

    public String getChoose_answer_ids() {
        return choose_answer_ids;
    }

    public Long getId() {
        return id;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getPage_id() {
        return page_id;
    }

    public String getPaper_key() {
        return paper_key;
    }

    public long getReport_timestamp() {
        return report_timestamp;
    }

    public int getTarget_answer_id() {
        return target_answer_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAnalysis_node_id(int analysis_node_id) {
        this.analysis_node_id = analysis_node_id;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public void setChoose_answer_ids(String choose_answer_ids) {
        this.choose_answer_ids = choose_answer_ids;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setPaper_key(String paper_key) {
        this.paper_key = paper_key;
    }

    public void setReport_timestamp(long report_timestamp) {
        this.report_timestamp = report_timestamp;
    }

    public void setTarget_answer_id(int target_answer_id) {
        this.target_answer_id = target_answer_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public PracticeReportInfo() {
    }
}
