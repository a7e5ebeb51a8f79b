package com.jalrorix.commonlib.model;

import java.util.List;

/**
 * The member rule dialog: title, its strip colour ("#RRGGBB"), icon and rule lines.
 */
public class MemberAlertDialogData {
    public String title;
    public String title_bg_color;
    public String rule_icon;
    public List<String> rule_msg;
}
