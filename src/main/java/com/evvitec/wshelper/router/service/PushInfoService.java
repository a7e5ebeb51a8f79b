/*
 * Controls message push: query whether it is stopped, stop it, or resume it.
 */
package com.evvitec.wshelper.router.service;

public interface PushInfoService {
	// 是否已停止消息推送
    boolean isPushStopped();

    // 暂停消息推送
    void stopPush();

    // 恢复消息推送
    void restartPush();
}
