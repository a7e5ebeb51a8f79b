package com.jalrorix.greendao.entity;

/** One study-camp task behaviour of a user (e.g. a page read), with the energy it earned. */
public class BehaviorRecordEntity {
    public Long id;
    public String user_id;
    public String book_id;
    public int plan_id;
    public int section_id;
    public String section_topic_id;
    public String cycle_task_id;
    public int page_id;
    public String behavior;
    public int behavior_id;
    public int energyNum;
    public boolean isCompleted;
    public boolean report;

    public BehaviorRecordEntity() {
    }

    /** A behaviour of the book being read (a page, an interaction point) with the energy it earned. */
    public static BehaviorRecordEntity createInstance(String bookId, int sectionId, int pageId, String behavior, int behaviorId, int energyNum) {
        BehaviorRecordEntity entity = new BehaviorRecordEntity();
        entity.book_id = bookId;
        entity.section_id = sectionId;
        entity.page_id = pageId;
        entity.behavior = behavior;
        entity.behavior_id = behaviorId;
        entity.energyNum = energyNum;
        return entity;
    }

    public void setReport(boolean report) {
        this.report = report;
    }
}
