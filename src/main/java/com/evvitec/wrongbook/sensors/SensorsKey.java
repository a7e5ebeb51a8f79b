/*
 * Holds tracking event key strings as constants on a single instance whose private constructor
 * blocks further instances.
 */
package com.evvitec.wrongbook.sensors;

import org.jetbrains.annotations.NotNull;

/**
 * Des: 神策埋点key
 */

public final class SensorsKey {

    @NotNull
    public static final SensorsKey INSTANCE = new SensorsKey();
    @NotNull
    public static final String READ_LIST = "read_list";
    @NotNull
    public static final String EXPORT_NOTEBOOK = "export_notebook";

    private SensorsKey() {
    }
}
