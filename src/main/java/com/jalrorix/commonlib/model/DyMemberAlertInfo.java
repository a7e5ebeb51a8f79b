package com.jalrorix.commonlib.model;

import com.google.gson.JsonObject;

/**
 * The "alertinfo" of a member_open action: title, list title and benefit rows, the agreement
 * button and the open button with its action.
 */
public class DyMemberAlertInfo {
    public String title;
    public String listtitle;
    public String[] list;
    public Button agreebutton;
    public Button openbutton;

    public static class Button {
        public String title;
        public JsonObject action;
    }
}
