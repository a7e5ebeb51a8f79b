/*
 * A data holder for follow-read results, with public fields that are also reachable through
 * getter/setter pairs. Exceptions are id, which has only a getter, and eval_kind and sort, which
 * have no accessors. eval_info nests one level: each EvalInfo carries its own detail list of
 * DyWordBean. The classes do no checking or conversion, so any value set is stored as given.
 */
package com.jalrorix.greendao.entity;

import java.util.List;

/**
 * A follow-read evaluation of a user on one click-read control: the tracks read, the total score
 * and, per track, the engine's result (EvalInfo) with its word scores (DyWordBean).
 */
public class EvaluationInfo {
    public Long id;
    public String user_id;
    public String bookid;
    public int page_id;
    public String track_id;
    public String track_ids;
    public String follow_control_id;
    public String score_control_id;
    public int status;
    public int total_score;
    public long eval_timestamp;
    /**
     * Left null by the constructor, so code reading it must check for null before iterating.
     */
    public List<EvalInfo> eval_info;
    /** 1: follow-read result */
    public int eval_kind;
    /** 1-based segment of a split track */
    public int sort;

    /**
     * Leaves every reference field null and every number 0 until the fields are set.
     */
    public EvaluationInfo() {
    }

    public Long getId() { return id; }
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getBookid() { return bookid; }
    public void setBookid(String bookid) { this.bookid = bookid; }
    public int getPage_id() { return page_id; }
    public void setPage_id(int page_id) { this.page_id = page_id; }
    public String getTrack_id() { return track_id; }
    public void setTrack_id(String track_id) { this.track_id = track_id; }
    public String getTrack_ids() { return track_ids; }
    public void setTrack_ids(String track_ids) { this.track_ids = track_ids; }
    public String getFollow_control_id() { return follow_control_id; }
    public void setFollow_control_id(String follow_control_id) { this.follow_control_id = follow_control_id; }
    public String getScore_control_id() { return score_control_id; }
    public void setScore_control_id(String score_control_id) { this.score_control_id = score_control_id; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getTotal_score() { return total_score; }
    public void setTotal_score(int total_score) { this.total_score = total_score; }
    public long getEval_timestamp() { return eval_timestamp; }
    public void setEval_timestamp(long eval_timestamp) { this.eval_timestamp = eval_timestamp; }
    /**
     * Returns the list held by the field itself, so changes made through it change this record.
     */
    public List<EvalInfo> getEval_info() { return eval_info; }
    /**
     * Stores the given reference as is; a caller that keeps it shares the list with this record.
     */
    public void setEval_info(List<EvalInfo> eval_info) { this.eval_info = eval_info; }

    /** The engine's result for one track. */
    public static class EvalInfo {
        /**
         * Identifies which track of the parent record this result belongs to, as a string like the
         * parent's track_id.
         */
        public String track_id;
        public String track_text;
        public String audio_url;
        public int pron;
        public int fluency;
        public int integrity;
        public int score;
        /**
         * Kept as an int flag without accessors and set only through the field.
         */
        public int is_split;
        /** the recording of this sentence is playing (list state, not stored) */
        public boolean isPlaying;
        /**
         * Null until set; its words and scores are DyWordBean instances.
         */
        public List<DyWordBean> detail;

        public String getTrack_id() { return track_id; }
        public void setTrack_id(String track_id) { this.track_id = track_id; }
        public String getTrack_text() { return track_text; }
        public void setTrack_text(String track_text) { this.track_text = track_text; }
        public String getAudio_url() { return audio_url; }
        public void setAudio_url(String audio_url) { this.audio_url = audio_url; }
        public int getScore() { return score; }
        public void setScore(int score) { this.score = score; }
        public int getPron() { return pron; }
        public void setPron(int pron) { this.pron = pron; }
        public int getFluency() { return fluency; }
        public void setFluency(int fluency) { this.fluency = fluency; }
        public int getIntegrity() { return integrity; }
        public void setIntegrity(int integrity) { this.integrity = integrity; }
        public List<DyWordBean> getDetail() { return detail; }
        public void setDetail(List<DyWordBean> detail) { this.detail = detail; }
    }

    /** One word and its score (-1 when not scored). */
    public static class DyWordBean {
        public String word;
        public int score;

        /**
         * The no-argument form leaves word null and score 0, so an unset bean reads as a zero
         * score rather than -1.
         */
        public DyWordBean() {
        }

        public DyWordBean(String word, int score) {
            this.word = word;
            this.score = score;
        }

        public String getWord() { return word; }
        public void setWord(String word) { this.word = word; }
        public int getScore() { return score; }
        public void setScore(int score) { this.score = score; }
    }
}
