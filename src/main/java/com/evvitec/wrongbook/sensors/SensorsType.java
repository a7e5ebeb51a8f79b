/*
 * Defines module type strings sent with tracking events. The values are Chinese text rather than
 * identifiers, so editing them changes what gets recorded.
 */
package com.evvitec.wrongbook.sensors;

import org.jetbrains.annotations.NotNull;

/**
 * Des: 神策埋点模块类型
 */

public final class SensorsType {

    @NotNull
    public static final SensorsType INSTANCE = new SensorsType();

    @NotNull
    public static final String EXPORT_NOTEBOOK_ADD_LIST = "添加列表";
    @NotNull
    public static final String EXPORT_NOTEBOOK_WRONG_BOOK_ADD_LIST = "按错题浏览";
    @NotNull
    public static final String EXPORT_NOTEBOOK_KNOWLEDGE_LIST = "按知识点浏览";

    private SensorsType() {
    }

}
