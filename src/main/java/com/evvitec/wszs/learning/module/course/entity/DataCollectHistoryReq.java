/*
 * Immutable pair of ints, current and size, fixed by the constructor; neither is range-checked, so
 * zero or negative values are kept as passed.
 */
package com.evvitec.wszs.learning.module.course.entity;

public final class DataCollectHistoryReq {

    private final int current;

    private final int size;

    public DataCollectHistoryReq(int current, int size) {
        this.current = current;
        this.size = size;
    }

    public final int getCurrent() {
        return this.current;
    }

    public final int getSize() {
        return this.size;
    }
}
