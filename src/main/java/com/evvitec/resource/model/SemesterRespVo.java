/*
 * Holds a semester's id and name as nullable strings; ResHomeIndexResponse embeds one of these,
 * and neither field has a default.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class SemesterRespVo extends BaseResponse {

    @Nullable
    private String id;

    @Nullable
    private String name;

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
}
