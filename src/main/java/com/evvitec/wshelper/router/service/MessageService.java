/*
 * Reports through a callback, not a return value, whether the given user has unread messages for
 * the home screen.
 */
package com.evvitec.wshelper.router.service;

import org.jetbrains.annotations.NotNull;

public interface MessageService {
    // 获取返回首页的消息状态
    void hasUnReadMsg(@NotNull String userId, @NotNull HomeMsgStateCallback callback);

    interface HomeMsgStateCallback {
        // 首页的消息状态
        void homeMsgState(boolean hasUnRead);
    }

}
