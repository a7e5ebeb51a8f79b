package com.jalrorix.greendao.entity;

/** Table of the SDK database counting how often an alert was shown on one day. */
public class AlertTodayNumber {
    public Long id;
    public String alert_id;
    public String date;
    public int number;

    public AlertTodayNumber() {
    }
}
