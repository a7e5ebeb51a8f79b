/*
 * Response carrying past search keywords as a nullable list of strings; getHistoryKeys returns
 * null rather than an empty list when none were set.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseResponse;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SearchHistoryResponse extends BaseResponse {
    private @Nullable List<String> historyKeys;

    public final @Nullable List<String> getHistoryKeys() {
        return this.historyKeys;
    }

    public final void setHistoryKeys(@Nullable List<String> historyKeys) {
        this.historyKeys = historyKeys;
    }

}
