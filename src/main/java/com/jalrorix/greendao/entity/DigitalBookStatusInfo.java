package com.jalrorix.greendao.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a user has done on one page of a digital book: the tracks clicked and videos played (ids),
 * the scores of each read, recite and exercise and each like (by id); finished is 1 once the page
 * is done.
 */
public class DigitalBookStatusInfo {
    public Long id;
    public String userid;
    public String bookid;
    public String page_id;
    public List<String> click = new ArrayList<>();
    public Map<String, Object> read = new HashMap<>();
    public Map<String, Object> recite = new HashMap<>();
    public Map<String, Object> exercise = new HashMap<>();
    public List<String> video = new ArrayList<>();
    public Map<String, Integer> like = new HashMap<>();
    public int finished;
    public Long update_time;

    public DigitalBookStatusInfo() {
    }

    public String getBookid() {
        return bookid;
    }

    public String getPage_id() {
        return page_id;
    }
}
