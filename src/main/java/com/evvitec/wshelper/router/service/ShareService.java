/*
 * Shares a link with a title and description to VX friends, VX PYQ or QQ, taking the cover either
 * as a Bitmap or as an image URL.
 */
package com.evvitec.wshelper.router.service;

import android.app.Activity;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface ShareService {
    void shareToVXFriend(@NotNull Activity activity, @NotNull String url, @NotNull String title, @NotNull Bitmap bitmap, @NotNull String des);

    void shareToVXPYQ(@NotNull Activity activity, @NotNull String url, @NotNull String title, @NotNull Bitmap bitmap, @NotNull String des);

    /**
     * Argument order differs from the VX methods: cover comes before description and title comes
     * last.
     */
    void shareToQQ(@NotNull Activity activity, @NotNull String qUrl, @NotNull String qCover, @NotNull String qDes, @NotNull String qTitle);

    void shareToVXFriend(@NotNull Activity activity, @NotNull String url, @NotNull String title, @NotNull String des, @NotNull String coverUrl);

    void shareToVXPYQ(@NotNull Activity activity, @NotNull String url, @NotNull String title, @NotNull String des, @NotNull String coverUrl);
}
