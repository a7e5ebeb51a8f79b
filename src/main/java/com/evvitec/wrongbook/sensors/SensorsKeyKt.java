/*
 * Collects tracking event names and operation-way values as string constants. Unlike SensorsKey,
 * it has no INSTANCE and its constructor is not private.
 */
package com.evvitec.wrongbook.sensors;

import org.jetbrains.annotations.NotNull;

/**
 * Des: 神策埋点key
 */

public final class SensorsKeyKt {

    /**
     * 激活
     */
    @NotNull
    public static final String AppInstall = "AppInstall";

    /**
     * 弹窗操作
     */
    @NotNull
    public static final String popup_operate = "popup_operate";

    /**
     * 按钮操作
     */
    @NotNull
    public static final String button_operate = "button_operate";

    /**
     * 点击
     */
    @NotNull
    public static final String operateWay_click = "点击";

    /**
     * 曝光
     */
    @NotNull
    public static final String operateWay_show = "曝光";

    /**
     * 翻看题目
     */
    @NotNull
    public static final String read_exercise = "read_exercise";

    /**
     * 题目答案
     */
    @NotNull
    public static final String read_answer = "read_answer";

    /**
     * Like most keys here, the value equals the field name; the two operateWay constants are the
     * only exceptions.
     */
    @NotNull
    public static final String add_exercise = "add_exercise";

    @NotNull
    public static final String watch_video = "watch_video";

}
