/*
 * A single-method callback whose implementations receive the changed query condition, which may be
 * null.
 */
package com.evvitec.resource.book.searchbook.condition;

import com.evvitec.resource.model.ConfigRespItem;

import org.jetbrains.annotations.Nullable;

/**
 * （接口）查询条件更改时触发
 */
public interface ConditionChangeListener {
    void onConditionChange(@Nullable ConfigRespItem condition);
}
