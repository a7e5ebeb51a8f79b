package com.jalrorix.commonlib.model;

import java.util.List;

/**
 * Answer of a click-read study report: retcode ("SUCC"/"FAIL") and the medals it earned.
 */
public class ClickStudy {
    public String retcode;
    public Data data;

    public static class Data {
        public List<MagicMedalBean> medals_earned;
    }
}
