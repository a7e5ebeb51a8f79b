package com.jalrorix.greendao.entity;

/** Table of the SDK database for a click-read track's last evaluation score of a user. */
public class ClickReadEvaluationInfo {
    public Long id;
    public String user_id;
    public String bookid;
    public int track_id;
    public int score;

    public ClickReadEvaluationInfo() {
    }
}
