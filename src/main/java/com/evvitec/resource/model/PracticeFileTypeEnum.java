/*
 * Maps three practice file kinds to integer type codes.
 */
package com.evvitec.resource.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PracticeFileTypeEnum {
    /**
     * Declaration order differs from the codes: PREVIEW has ordinal 0 but type 3. Code must use
     * getType, not ordinal(), for the numeric value.
     */
    PREVIEW(3), // 预览
    ONLY_TOPIC(1), // 只有题目
    TOPIC_ANSWER(2); // 题目和答案

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    PracticeFileTypeEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    @NotNull
    public static EnumEntries<PracticeFileTypeEnum> getEntries() {
        return $ENTRIES;
    }
}
