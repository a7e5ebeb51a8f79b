package com.jalrorix.commonlib.model;

import com.google.gson.JsonElement;

/**
 * The clock-in status of one task on a page: its node, type (0 not done, 1 done), style and kind,
 * the card's title and text, the action its tap runs, and the section and page it was sent for.
 */
public class BookgetDakaResponeDataModel {
    public int interaction_node_id;
    public int type;
    public int style;
    public int kind;
    public String title;
    public String content;
    public JsonElement action;
    public int sectionid;
    public int pageid;
}
