/*
 * Exposes push on/off control through the router as a PushInfoService. restartPush and stopPush
 * record the choice in UserPrefs and then start or stop the MobPush SDK, and isPushStopped returns
 * the negation of that stored flag.
 */
package com.syvora.online53.my.push;

import com.elvishew.xlog.XLog;
import com.mob.pushsdk.MobPush;
import com.sankuai.waimai.router.annotation.RouterService;
import com.evvitec.wshelper.router.UserPrefs;
import com.evvitec.wshelper.router.service.PushInfoService;

/**
 * The router registers this under the key "/wsPushService" and hands out one shared instance.
 */
@RouterService(interfaces = PushInfoService.class, key = "/wsPushService",singleton = true)
public final class PushInfoServiceImpl implements PushInfoService {

    @Override
    public boolean isPushStopped() {
        // The answer comes from the stored preference, not the SDK state, which is only logged.
        boolean nativePushEnabled = UserPrefs.getUserInstance().isNativePushEnabled();
        // Logs whether the SDK is running, at error level.
        XLog.e("推送状态：" + !MobPush.isPushStopped());
        return !nativePushEnabled;
    }

    @Override
    public void restartPush() {
        // The preference is written before the SDK call, so the stored state is updated even if
        // the SDK call throws.
        UserPrefs.getUserInstance().setNativePushState(Boolean.TRUE);
        MobPush.restartPush();
        XLog.e("开启了推送");
    }

    @Override
    public void stopPush() {
        // Stopping mirrors restartPush: the stored flag goes to false first, then the SDK is
        // stopped.
        UserPrefs.getUserInstance().setNativePushState(Boolean.FALSE);
        MobPush.stopPush();
        XLog.e("关闭了推送");
    }
}
