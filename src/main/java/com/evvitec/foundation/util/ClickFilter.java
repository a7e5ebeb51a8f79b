/*
 * Two static time gates whose timestamps are shared by every caller: isClickAllowed accepts at
 * most one click per 500 ms, and isRapidRepeat flags calls made within 2 s of the previous call.
 */
package com.evvitec.foundation.util;

public class ClickFilter {

    public static long lastClickTime;
    // 默认时间间隔，500毫秒
    public static final long CLICK_INTERVAL = 500;

    public static long lastRepeatTime;
    // 重复事件时间间隔，2秒
    public static final long REPEAT_INTERVAL = 2 * 1000;

    public ClickFilter() {
    }

    // 距上次调用不超过 2 秒时视为重复触发，返回 true
    public static boolean isRapidRepeat() {
        long time = System.currentTimeMillis();
        long delta = time - lastRepeatTime;
        if (delta > REPEAT_INTERVAL) {
            lastRepeatTime = System.currentTimeMillis();
            return false;
        }

        // Updated on every call, so calls 1.5 s apart keep reporting repeats for as long as they
        // continue.
        lastRepeatTime = System.currentTimeMillis();
        return true;
    }

    // 距上次允许的点击超过 500 毫秒时才允许本次点击
    public static boolean isClickAllowed() {
        long time = System.currentTimeMillis();
        long delta = time - lastClickTime;
        // A click exactly 500 ms after the last accepted one is refused, and a refused click
        // leaves lastClickTime unchanged.
        if (delta > CLICK_INTERVAL) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
}
