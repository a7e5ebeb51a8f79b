/*
 * Holds one recitation evaluation result for a user, book page, section and track: an overall
 * score, three sub-scores as floats, two detail strings, a time and a local path. All fields are
 * public and mirrored by pass-through getters and setters, and toString prints every field, so the
 * object carries data without computing any of it.
 */
package com.jalrorix.greendao.entity;

public class ReciteEvaluationInfo {

    /**
     * The boxed id may be null, while every other numeric field is a primitive and reads 0 or 0.0
     * after the no-argument constructor.
     */
    public Long id;
    public int trackId;
    public String userId;
    public String bookId;
    public int pageIndex;
    public String sectionId;
    /**
     * Scores are floats, so fractional values such as 87.5 are kept; no range is enforced on this
     * or the other scores.
     */
    public float score;
    /**
     * The detail fields are opaque strings that this class neither parses nor validates.
     */
    public String scoreDetail;
    public String wordDetail;
    public float integrity;
    public float fluencyOverall;
    public float accuracy;
    public long time;
    /**
     * The path is stored as given; nothing here checks that the file exists.
     */
    public String localpath;

    /**
     * Fourteen positional arguments in field order; score, integrity, fluencyOverall and accuracy
     * are all floats and scoreDetail and wordDetail are both Strings, so a swapped pair compiles
     * unnoticed.
     */
    public ReciteEvaluationInfo(Long id, int trackId, String userId, String bookId, int pageIndex, String sectionId, float score, String scoreDetail, String wordDetail, float integrity, float fluencyOverall, float accuracy, long time, String localpath) {
        this.id = id;
        this.trackId = trackId;
        this.userId = userId;
        this.bookId = bookId;
        this.pageIndex = pageIndex;
        this.sectionId = sectionId;
        this.score = score;
        this.scoreDetail = scoreDetail;
        this.wordDetail = wordDetail;
        this.integrity = integrity;
        this.fluencyOverall = fluencyOverall;
        this.accuracy = accuracy;
        this.time = time;
        this.localpath = localpath;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getBookId() {
        return bookId;
    }

    public float getFluencyOverall() {
        return fluencyOverall;
    }

    public Long getId() {
        return id;
    }

    public float getIntegrity() {
        return integrity;
    }

    public String getLocalpath() {
        return localpath;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public float getScore() {
        return score;
    }

    public String getScoreDetail() {
        return scoreDetail;
    }

    public String getSectionId() {
        return sectionId;
    }

    public long getTime() {
        return time;
    }

    public int getTrackId() {
        return trackId;
    }

    public String getUserId() {
        return userId;
    }

    public String getWordDetail() {
        return wordDetail;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setFluencyOverall(float fluencyOverall) {
        this.fluencyOverall = fluencyOverall;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntegrity(float integrity) {
        this.integrity = integrity;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreDetail(String scoreDetail) {
        this.scoreDetail = scoreDetail;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWordDetail(String wordDetail) {
        this.wordDetail = wordDetail;
    }

    @Override
    public String toString() {
        // sectionId and localpath are printed without quotes, so a null localpath shows as
        // localpath=null.
        return "ReciteEvaluationInfo{" +
                "id=" + id +
                ", trackId=" + trackId +
                ", userId='" + userId + '\'' +
                ", bookId='" + bookId + '\'' +
                ", pageIndex=" + pageIndex +
                ", sectionId=" + sectionId +
                ", score=" + score +
                ", scoreDetail='" + scoreDetail + '\'' +
                ", wordDetail='" + wordDetail + '\'' +
                ", integrity=" + integrity +
                ", fluencyOverall=" + fluencyOverall +
                ", accuracy=" + accuracy +
                ", time=" + time +
                ", localpath=" + localpath +
                '}';
    }

    /**
     * Leaves references null and numbers at 0.
     */
    public ReciteEvaluationInfo() {
    }
}
