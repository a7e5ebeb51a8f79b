package com.jalrorix.commonlib.model;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * What the membership-open panel shows: titles, the benefit rows, the agreement line, the open
 * button and where its order comes from (openUrl), the tracking action, and the caller (from).
 */
public class Data {
    public String title;
    public String subTitle;
    public List<String> items;
    public String agreeTitle;
    public String openTitle;
    public String openUrl;
    public JsonObject tgaAction;
    public int from;
}
