package com.jalrorix.greendao.entity;

/** One study-camp task behaviour of a user (e.g. a page read), with the energy it earned. */
public class BehaviorRecordEntity {
    public Long id;
    public String user_id;
    public String book_id;
    public String plan_id;
    public String section_id;
    public String section_topic_id;
    public String cycle_task_id;
    public String page_id;
    public String behavior;
    public String behavior_id;
    public int energyNum;
    public boolean isCompleted;
    public boolean report;

    public BehaviorRecordEntity() {
    }

    public void setReport(boolean report) {
        this.report = report;
    }
}
