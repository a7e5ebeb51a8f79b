/*
 * Pings the configured address and dispatches the result as a PING record.
 */
package app.ping;

import fairy.easy.httpmodel.resource.HttpType;
import fairy.easy.httpmodel.resource.ping.PingBean;

import result.ResultDispatcher;

import settings.Settings;

import tools.DebugLog;
import tools.Pinger;

/**
 * 上报ping
 */
public class PingReporter {

    /**
     * Waits for Pinger.run() to return its result, and exceptions from the ping propagate to the
     * caller.
     */
    public static void sendPing() throws Exception {
        PingBean ping = new Pinger(Settings.getInstance().getAddress()).run();
        DebugLog.log("Ping is end");
        ResultDispatcher.dispatch(HttpType.PING, ping.toJSONObject());
    }

}
