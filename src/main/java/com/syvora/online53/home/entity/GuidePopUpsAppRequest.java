/*
 * Request carrying one nullable text string for the guide pop-up call; it stays null until setText
 * is called.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class GuidePopUpsAppRequest extends BaseRequest {
    private @Nullable String text;

    public final @Nullable String getText() {
        return this.text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

}
