/*
 * Holds an id, name, short name and selected flag. It exposes the id and name through the subject
 * adapter's UI interface, so these objects can be handed to that adapter directly.
 */
package com.evvitec.resource.model;

import com.evvitec.foundation.base.BaseResponse;
import com.evvitec.resource.ui.adapter.ResourceHomeSubjectAdapter;

import org.jetbrains.annotations.Nullable;

public final class IdNameRespVo extends BaseResponse implements ResourceHomeSubjectAdapter.ResourceHomeSubjectAdapterUI {

    @Nullable
    private String id;

    @Nullable
    private String name;

    /**
     * Boxed Boolean, so it has three states. Null is not false, and unboxing it without a check
     * throws NullPointerException.
     */
    @Nullable
    private Boolean selected;

    @Nullable
    private String shortName;

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final Boolean getSelected() {
        return selected;
    }

    @Nullable
    public final String getShortName() {
        return shortName;
    }

    /**
     * Returns the full name, not shortName, and passes null through unchanged.
     */
    @Nullable
    @Override
    public String getUIName() {
        return name;
    }

    @Nullable
    @Override
    public String getUISubjectId() {
        return id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
    }

    public final void setShortName(@Nullable String shortName) {
        this.shortName = shortName;
    }
}
