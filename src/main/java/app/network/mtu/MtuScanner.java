/*
 * Runs one MTU probe against the configured host, turns the largest value it returns into a result
 * with status and elapsed time, and records it as MTU_SCAN.
 */
package app.network.mtu;

import fairy.easy.httpmodel.resource.HttpType;
import fairy.easy.httpmodel.resource.mtu.MtuBean;

import he.ResultRecorder;

import java.util.Collections;
import java.util.List;

import pe.HostConfig;
import pe.LogUtil;
import pe.MtuProbe;
import pe.TimeUtil;

public class MtuScanner {

    public static void scan() throws Exception {
        long startTime = TimeUtil.now();
        MtuProbe probe = new MtuProbe(HostConfig.getHost());
        List<Integer> list;
        try {
            list = probe.probe();
        } catch (Exception e) {
            probe.close();
            throw e;
        }
        MtuBean bean = new MtuBean();
        // An empty probe result is reported as status -1 with no MTU set.
        if (list.size() == 0) {
            bean.setStatus(-1);
        } else {
            bean.setStatus(200);
            // Sorting ascending puts the largest value last; e.g. a largest value of 1472 is
            // reported as 1500.
            Collections.sort(list);
            int mtu = list.get(list.size() - 1);
            mtu += 28; // 加上icmp协议8字节和ip协议的20字节
            bean.setMtu(mtu);
        }
        probe.close();
        bean.setTotalTime(TimeUtil.elapsedSince(startTime));
        LogUtil.log("MtuScan is end");
        ResultRecorder.record(HttpType.MTU_SCAN, bean.toJSONObject());
    }
}
