/*
 * Splits application start-up by process. The process whose name equals the package name is the
 * main one: it gets the database set up and then the main-process hook. Any other process only
 * gets its own hook. Subclasses fill in the three empty hooks.
 */
package com.syvora.online53.base;

import android.content.Context;

import com.syvora.online53.utils.AppInfoUtil;
import com.evvitec.foundation.Foundation;
import com.evvitec.foundation.base.BaseApplication;

import org.litepal.LitePal;

public abstract class DataApplication extends BaseApplication {

    /**
     * Static, so code without an Application instance can still reach the context held by
     * Foundation.
     */
    public static Context getContext() {
        return Foundation.getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // LitePal is set up before onMainProcessInit, so overrides of that hook can already use
        // the database.
        if (getPackageName().equals(AppInfoUtil.getProcessName(this, android.os.Process.myPid()))) {
            //数据库初始化
            LitePal.initialize(this);
            onMainProcessInit();
        } else {
            onOtherProcessInit();
        }
    }


    @Override
    public void onTerminate() {
        if (getPackageName().equals(AppInfoUtil.getProcessName(this, android.os.Process.myPid()))) {
            onMainProcessTerminate();
        }
        super.onTerminate();
    }

    public void onMainProcessInit() {

    }

    public void onMainProcessTerminate() {

    }

    public void onOtherProcessInit() {

    }
}
