/*
 * Holds a status code, an isPop value with an image and button text, and a task id; every field
 * starts null, and the accessors only store and return it.
 */
package com.evvitec.wszs.learning.module.course.model;

import com.evvitec.foundation.base.BaseResponse;

import org.jetbrains.annotations.Nullable;

public final class CheckTaskCompleteResponse extends BaseResponse {

    @Nullable
    private String buttonTxt;

    @Nullable
    private Integer isPop;

    @Nullable
    private String popImg;

    @Nullable
    private Integer status;

    /**
     * taskId is a String here, unlike the Integer taskId the request side carries.
     */
    @Nullable
    private String taskId;

    @Nullable
    public final String getButtonTxt() {
        return this.buttonTxt;
    }

    @Nullable
    public final String getPopImg() {
        return this.popImg;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    @Nullable
    public final String getTaskId() {
        return this.taskId;
    }

    /**
     * Named isPop but returns a boxed Integer, not a boolean; the setter is setPop, and a null
     * value throws NullPointerException if unboxed.
     */
    @Nullable
    public final Integer isPop() {
        return this.isPop;
    }

    public final void setButtonTxt(@Nullable String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

    public final void setPop(@Nullable Integer isPop) {
        this.isPop = isPop;
    }

    public final void setPopImg(@Nullable String popImg) {
        this.popImg = popImg;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    public final void setTaskId(@Nullable String taskId) {
        this.taskId = taskId;
    }
}
