package com.jalrorix.greendao.entity;

/** Table of the SDK database counting how often an alert was shown in all. */
public class AlertAllNumber {
    public Long id;
    public String alert_id;
    public int number;

    public AlertAllNumber() {
    }
}
