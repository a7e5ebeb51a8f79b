/*
 * Two calls: log out, and read the unread message count.
 */
package com.evvitec.wshelper.router.service;

public interface KefuService {
    void logout();

    /*
     * 获取未读消息数
     * */
    int getUnreadMessageCount();
}
