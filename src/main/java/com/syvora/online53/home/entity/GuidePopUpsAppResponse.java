/*
 * Holds one nullable router string for the guide pop-up result, on top of the fields of its
 * BaseRequest parent.
 */
package com.syvora.online53.home.entity;

import com.evvitec.foundation.base.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class GuidePopUpsAppResponse extends BaseRequest {
    private @Nullable String router;


    public final @Nullable String getRouter() {
        return this.router;
    }

    public final void setRouter(@Nullable String router) {
        this.router = router;
    }

}
