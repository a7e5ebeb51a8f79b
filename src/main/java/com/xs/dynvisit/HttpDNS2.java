/*
 * Finds a reachable server address and reports it through the listener, either as an IP via
 * httpDNSDataSuccess or as httpDNSDataFail. A cached domain/IP pair is tried first. Otherwise the
 * code walks a fixed list of entry hosts, asks each for a config holding candidate endpoints,
 * resolves host-name endpoints over HTTP DNS, and health-checks every resulting IP. Every network
 * step runs on a two-thread pool and chains to the next step through callbacks, sharing the index
 * fields and the isReturnIp flag. A 10 s timer started with each lookup reports failure if nothing
 * has been reported by then.
 */
package com.xs.dynvisit;

import android.content.Context;
import android.text.TextUtils;

import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;
import com.core.entity.ServiceConfigEntity;
import com.core.entity.StaticGingerEndpointsEntity;
import com.xs.utils.IpUtils;
import com.xs.utils.JsonUtils;
import com.xs.utils.LocalLog;
import com.xs.utils.UploadLoggerLightUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.json.JSONArray;
import org.json.JSONObject;

import httpdns.BitmapScaler;
import httpdns.HttpResponseCallback;
import ipcache.UsableIpCache;

public class HttpDNS2 {
    private static final String TAG = "HttpDns2";

    /**
     * Milliseconds that startTimer sleeps before reporting failure: 10000 ms is 10 s.
     */
    private static final long COUNT_DOWN_TIME = 10000;
    private static final boolean IS_DEBUG = false;

    /**
     * Receives the outcome; if it is null, results are still computed and cached but nobody is
     * told.
     */
    private BitmapScaler mHttpDnsListener;
    private Context mContext;

    /**
     * Runs every request and every timer; while a timer task sleeps it holds one of the two
     * threads for the full 10 s.
     */
    private ExecutorService mExecutorService;
    /**
     * One-shot gate shared by the pool threads: httpDNSDataFail and a passed health check both go
     * through compareAndSet(true, false) before calling the listener.
     */
    private AtomicBoolean isReturnIp = new AtomicBoolean(false);
    private String mAppKey;
    private String userId;
    private String mAccountId;
    /**
     * Candidate endpoints from the last accepted entry config, walked by updateWssUrl using
     * mCurrentIpIndex.
     */
    private ArrayList<String> mWssList = new ArrayList<>();
    private boolean mIsHttpsDNSRequest;
    private String mDeviceId;
    private String mWarrantId;
    /**
     * Entry hosts chosen in the constructor; mCurrentDomainNameIndex points at the next one
     * pollingDomainNameUrl will try.
     */
    private String[] mDomainNameArr;
    private int mCurrentDomainNameIndex;
    /**
     * Next position in mWssList; getNewUrls resets it to 0 and updateWssUrl resets it once past
     * the end.
     */
    private int mCurrentIpIndex;
    private boolean mIsControlDevice;

    /**
     * Separator in the cached value, stored as domain + SPLIT + ip.
     */
    private static final String SPLIT = "_SEP_";
    /**
     * Entry hosts polled in this order for non-control devices; the last two are bare IPs and are
     * used as the URL host directly.
     */
    private static final String[] NATIVE_URLS_RELEASE = {
            "main.service.example",
            "node-1.service.example",
            "node-2.service.example",
            "node-3.service.example",
            "203.0.113.10",
            "203.0.113.11"
    };

    /*控制盒首次地址请求*/
    public static final String[] CONTROL_NATIVE_URLS_RELEASE = {
            "fixed-node-1.service.example",
            "fixed-node-2.service.example",
            "fixed-node-3.service.example"
    };

    public static final String[] NATIVE_URLS_DEBUG = {
            "main.service.example",
            "node-1.service.example",
            "node-2.service.example",
            "node-3.service.example",
            "203.0.113.10",
            "203.0.113.11",
            "test.service.example"
    };
    public static final String[] CONTROL_NATIVE_URLS_DEBUG = {
            "test-fixed.service.example"
    };

    /**
     * HTTP DNS resolvers tried in order by httpDnsReqeust; an index past the last of the four
     * reports failure.
     */
    private static final String[] SERVER_IP = {
            "203.107.1.1",
            "203.107.1.33",
            "203.107.1.34",
            "203.107.1.35",
    };

    /**
     * Names the verifier refuses outright; with the array empty this check never refuses a name.
     */
    private static final String[] VERIFY_HOST_NAME_ARRAY = {};

    /**
     * The device kind picks the entry host list, both walk indices start at 0, and the logger
     * instance created here is the one later fetched with getInstance by the callbacks.
     */
    public HttpDNS2(Context context, String mAppKey, String mAppSecret, String accountId, String deviceId, String warrantId, boolean isControlDevice, boolean isHttpsDNSRequest) {
        mExecutorService = Executors.newFixedThreadPool(2);
        this.mContext = context;
        this.mAppKey = mAppKey;
        this.mAccountId = accountId;
        this.mDeviceId = deviceId;
        this.mWarrantId = warrantId;
        this.mIsControlDevice = isControlDevice;
        this.mIsHttpsDNSRequest = isHttpsDNSRequest;
        mDomainNameArr = mIsControlDevice ? CONTROL_NATIVE_URLS_RELEASE : NATIVE_URLS_RELEASE;
        mCurrentDomainNameIndex = 0;
        mCurrentIpIndex = 0;
        UploadLoggerLightUtils.newInstance(mAppKey, deviceId, warrantId);
    }

    /**
     * Starts one lookup; the result arrives later on a pool thread through the listener, not as a
     * return value.
     */
    public void getCurrentUsableIp() {
        // The timer starts before any request, so failure is still reported after 10 s if every
        // branch stalls.
        startTimer();
        if (isHaveUsableIp()) {
            String[] ipArray = UsableIpCache.getInstance(mContext).getUsableIp().split(SPLIT);
            // A value without the separator gives one part; it is dropped and the full domain walk
            // runs instead.
            if (ipArray.length >= 2) {
                String domainName = ipArray[0];
                String ip = ipArray[1];
                LocalLog.w(TAG, "domainName: " + domainName + "   ip: " + ip);
                recursionGetEvaluatingUrlsByIp(ip, domainName);
            } else {
                pollingDomainNameUrl();
                UsableIpCache.getInstance(mContext).clearUsableIp();
            }
        } else {
            pollingDomainNameUrl();
        }
    }

    private boolean isHaveUsableIp() {
        boolean isHave = !TextUtils.isEmpty(UsableIpCache.getInstance(mContext).getUsableIp());
        LocalLog.w(TAG, "isHaveUsefulIp: " + isHave);
        return isHave;
    }


    /**
     * Builds the config URL from mCurrentDomainNameIndex while still inside pollingDomainNameUrl,
     * before that method increments it, so the index read here is the host being tried.
     */
    private void recursionGetEvaluatingUrls(HttpResponseCallback ibaiceReqeust) {
        String finalUrl = Arrays.toString(mDomainNameArr);
        try {
            String url = "https://" + mDomainNameArr[mCurrentDomainNameIndex] +
                    "/entry_param_config?application_id=" + mAppKey +
                    "&client_type=app" +
                    (mIsControlDevice ? "&init_servers=static" : "") +
                    "&device_id=" + mDeviceId +
                    "&warrant_id=" + mWarrantId +
                    "&userid=" + userId;
            // A null host name makes httpsReqeust verify the certificate against the URL's own
            // host.
            basicReqeust(null, url, new HttpResponseCallback() {
                @Override
                public void responseFail() {
                    // A failed request moves straight to the next entry host; the passed callback
                    // is not told about the failure.
                    pollingDomainNameUrl();
                }

                @Override
                public void responseSuccess(String response) {
                    if (ibaiceReqeust != null) {
                        ibaiceReqeust.responseSuccess(response);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or submitting the request also moves to the next entry
            // host.
            pollingDomainNameUrl();
        }
    }

    //通过已经使用过的IP轮询
    private void recursionGetEvaluatingUrlsByIp(String ip, String domainName) {
        // The cached IP is the URL host, and domainName goes to basicReqeust so the Host header
        // and certificate check use the name rather than the IP.
        String url = "https://" + ip +
                "/entry_param_config?application_id=" + mAppKey +
                "&client_type=app" +
                (mIsControlDevice ? "&init_servers=static" : "") +
                "&device_id=" + mDeviceId +
                "&warrant_id=" + mWarrantId +
                "&userid=" + userId;
        LocalLog.d(TAG, "recursionGetEvaluatingUrlsByIp，currentNativeUrl：" + url);
        basicReqeust(domainName, url, new HttpResponseCallback() {
            @Override
            public void responseFail() {
                // The cached IP no longer answers, so it is forgotten and discovery restarts from
                // the entry hosts.
                pollingDomainNameUrl();
                UsableIpCache.getInstance(mContext).clearUsableIp();
            }

            @Override
            public void responseSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    ServiceConfigEntity serviceConfigEntity = JsonUtils.parseServiceConfigJson(response);
                    UploadLoggerLightUtils uploadLoggerLightUtils = UploadLoggerLightUtils.getInstance();
                    if (uploadLoggerLightUtils != null) {
                        uploadLoggerLightUtils.setServiceConfigEntity(serviceConfigEntity);
                    }
                    // A config that fails to parse does not discard the cached IP; it is still
                    // health-checked.
                    if (serviceConfigEntity == null) {
                        checkIpByLocalInfo(ip, domainName);
                        return;
                    }
                    ServiceConfigEntity.GingerDynamicRouteBean gingerDynamicRouteBean = serviceConfigEntity.getGinger_dynamic_route();
                    if (gingerDynamicRouteBean == null) {
                        checkIpByLocalInfo(ip, domainName);
                        return;
                    }
                    // force_renew equal to 1 drops the cache and rediscovers; any other value
                    // keeps the cached IP and health-checks it.
                    if (gingerDynamicRouteBean.getForce_renew() != 1) {
                        checkIpByLocalInfo(ip, domainName);
                    } else {
                        pollingDomainNameUrl();
                        UsableIpCache.getInstance(mContext).clearUsableIp();
                    }
                } else {
                    // An empty body is treated like a failed request.
                    pollingDomainNameUrl();
                    UsableIpCache.getInstance(mContext).clearUsableIp();
                }
            }
        });
    }

    /**
     * Wraps a single IP so it can go through the same list-based health check as resolved IPs.
     */
    private void checkIpByLocalInfo(String ip, String domainName) {
        JSONArray array = new JSONArray();
        array.put(ip);
        ipHealthyCheck(0, array, domainName);
    }

    public void setHttpDnsListener(BitmapScaler httpDnsListener) {
        this.mHttpDnsListener = httpDnsListener;
    }

    /**
     * Parses the same body twice: the basic entity supplies the endpoints, and the service config
     * goes to the logger.
     */
    private void getNewUrls(String response) {
        LocalLog.w(TAG, "getNewUrls: " + response);
        if (TextUtils.isEmpty(response)) {
            pollingDomainNameUrl();
            return;
        }
        BasicUrlsEntity basicUrlsEntity = JsonUtils.parseBasicJson(response, mIsControlDevice);
        ServiceConfigEntity serviceConfigEntity = JsonUtils.parseServiceConfigJson(response);
        UploadLoggerLightUtils uploadLoggerLightUtils = UploadLoggerLightUtils.getInstance();
        if (uploadLoggerLightUtils != null) {
            uploadLoggerLightUtils.setServiceConfigEntity(serviceConfigEntity);
        }
        // An unparsable config moves on to the next entry host.
        if (basicUrlsEntity == null) {
            pollingDomainNameUrl();
            return;
        } else {
            ArrayList<String> wss = null;
            if (mIsControlDevice) {
                StaticGingerEndpointsEntity serviceConfigEntity12 =
                        basicUrlsEntity.getStaticGingerEndpoints();
                // For control devices, missing static endpoints end the lookup at once with
                // failure instead of trying the next entry host.
                if (serviceConfigEntity12 == null) {
                    httpDNSDataFail();
                    return;
                }
                wss = serviceConfigEntity12.getWss();
            } else {
                GingerEndpointsEntity staticGingerEndpointsEntity = basicUrlsEntity.getGingerEndpoints();
                // For other devices, missing endpoints move on to the next entry host.
                if (staticGingerEndpointsEntity == null) {
                    pollingDomainNameUrl();
                    return;
                }
                wss = staticGingerEndpointsEntity.getWss();
            }
            // A null or empty endpoint list counts as a failed host.
            if (wss == null || wss.isEmpty()) {
                pollingDomainNameUrl();
            } else {
                // The walk restarts at index 0 of the new list before the first entry is
                // dispatched.
                mCurrentIpIndex = 0;
                mWssList = wss;
                /*循环获取IP*/
                updateWssUrl();
            }
        }
    }

    private void basicReqeust(String hostName, String urlAddress, HttpResponseCallback resultListener) {
        if (TextUtils.isEmpty(urlAddress)) {
            httpDNSDataFail();
        }
        // "https" is tested first because every https URL also contains "http".
        if (urlAddress.contains("https")) {
            httpsReqeust(hostName, urlAddress, resultListener);
        } else if (urlAddress.contains("http")) {
            httpReqeust(urlAddress, resultListener);
        } else {
            httpDNSDataFail();
        }
    }

    // 不使用OKHTTP
    private void httpReqeust(final String urlAddress, HttpResponseCallback responseCallback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlAddress).openConnection();
                    /*设置连接超时为1秒*/
                    urlConnection.setConnectTimeout(1000);
                    /*设置从主机读取数据超时*/
                    urlConnection.setReadTimeout(1000);
                    /*网络操作需要放在子线程，否则报错*/
                    DataInputStream in = new DataInputStream(urlConnection.getInputStream());
                    byte[] buffer = new byte[4096];
                    int n;
                    StringBuilder output = new StringBuilder();
                    while ((n = in.read(buffer)) != -1) {
                        output.append(new String(buffer, 0, n));
                    }
                    LocalLog.w(TAG, "Response: " + output.toString());
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(output.toString());
                    }
                } catch (Throwable e) {
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }
                }
            }
        });
    }

    private void httpsReqeust(final String mHostName, final String urlAddress, HttpResponseCallback responseCallback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpsURLConnection httpsURLConnection =
                            (HttpsURLConnection) new URL(urlAddress).openConnection();
                    // Fixed before the request so the verifier closure compares against the
                    // intended name, not the IP in the URL.
                    final String expectedHost = TextUtils.isEmpty(mHostName)
                            ? httpsURLConnection.getURL().getHost() : mHostName;
                    final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                    /*httpsURLConnection.setHostnameVerifier()用于判断主机名是否成立*/
                    httpsURLConnection.setHostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sSLSession) {
                            if (TextUtils.isEmpty(s)) {
                                return false;
                            }
                            if (Arrays.asList(VERIFY_HOST_NAME_ARRAY).contains(s)) {
                                return false;
                            }
                            // Passes expectedHost, not the connected name s, to the platform
                            // verifier; this lets a connection made by IP pass when the
                            // certificate is for the domain.
                            return platformVerifier.verify(expectedHost, sSLSession);
                        }
                    });
                    /*设置连接超时为1秒*/
                    httpsURLConnection.setConnectTimeout(1000);
                    /*设置从主机读取数据超时*/
                    httpsURLConnection.setReadTimeout(1000);
                    /*设置HTTP“Host”请求头的值*/
                    if (!TextUtils.isEmpty(mHostName)) {
                        // Lets the server pick the virtual host by name while the socket goes to
                        // the IP.
                        httpsURLConnection.setRequestProperty("Host", mHostName);
                    }
                    LocalLog.w(TAG, "originalUrl: " + urlAddress);
                    /*网络操作需要放在子线程，否则报错*/
                    StringBuilder output = new StringBuilder();
                    // The stream is read to its end in 4096-byte chunks and decoded with the
                    // platform default charset.
                    try (DataInputStream in = new DataInputStream(httpsURLConnection.getInputStream())) {
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            output.append(new String(buffer, 0, n));
                        }
                    } finally {
                        // Disconnects whether the read finished or threw.
                        httpsURLConnection.disconnect();
                    }
                    LocalLog.w(TAG, "Response: " + output.toString());
                    // The success callback runs inside the try, so an exception it throws is
                    // caught below and also leads to responseFail.
                    if (responseCallback != null) {
                        responseCallback.responseSuccess(output.toString());
                    }
                    UploadLoggerLightUtils uploadLoggerLightUtils = UploadLoggerLightUtils.getInstance();
                    if (uploadLoggerLightUtils != null) {
                        // Reports the URL and its body to the logger after the callback has run.
                        uploadLoggerLightUtils.sendRoutResultMsg(urlAddress, output.toString());
                    }
                } catch (Throwable e) {
                    if (responseCallback != null) {
                        responseCallback.responseFail();
                    }
                    UploadLoggerLightUtils uploadLoggerLightUtils = UploadLoggerLightUtils.getInstance();
                    if (uploadLoggerLightUtils != null) {
                        // A failed request is reported to the logger with the exception message.
                        uploadLoggerLightUtils.sendRouteErrMsg(urlAddress, e.getLocalizedMessage());
                    }

                }
            }
        });
    }

    private void updateWssUrl() {
        LocalLog.w(TAG, "mCurrentIpIndex: " + mCurrentIpIndex + "  mWssList size: " + mWssList.size());
        if (mWssList == null || mWssList.isEmpty()) {
            UsableIpCache.getInstance(mContext).clearUsableIp();
            pollingDomainNameUrl();
            return;
        }
        // Every endpoint from this config has failed, so the next entry host is asked for a new
        // config.
        if (mCurrentIpIndex >= mWssList.size()) {
            mCurrentIpIndex = 0;
            pollingDomainNameUrl();
            return;
        }
        String tempIp = mWssList.get(mCurrentIpIndex);
        if (IpUtils.isIp(tempIp)) {
            LocalLog.d(TAG, "is ip yes");
            JSONArray array = new JSONArray();
            array.put(tempIp);
            // A bare IP endpoint is checked with the fixed name main.service.example as its Host
            // header and certificate name.
            ipHealthyCheck(0, array, "main.service.example");
        } else {
            LocalLog.d(TAG, "is ip no");
            httpDnsReqeust(0, tempIp);
        }
        mCurrentIpIndex++;
    }

    /**
     * Synchronized because callbacks on both pool threads can call it; the index is read inside
     * getNewEvaluatingUrls and only then incremented. With three control hosts, calls one to three
     * try indices 0, 1 and 2, and call four sees 3 ≥ 3, resets to 0 and reports failure.
     */
    private synchronized void pollingDomainNameUrl() {
        LocalLog.w(TAG, "mCurrentDomainNameIndex: " + mCurrentDomainNameIndex + "  mDomainNameArr size: " + mDomainNameArr.length);
        if (mCurrentDomainNameIndex >= mDomainNameArr.length) {
            mCurrentDomainNameIndex = 0;
            httpDNSDataFail();
        } else {
            getNewEvaluatingUrls();
            mCurrentDomainNameIndex++;
        }
    }

    /**
     * Resolves originalUrl through SERVER_IP[index], moving to the next resolver on a non-200
     * status or any exception. Each retry is a new pool task.
     */
    private void httpDnsReqeust(int index, String originalUrl) {
        LocalLog.d(TAG, "httpDnsReqeust originalUrl: " + originalUrl);
        // A one-element array so the anonymous Runnable can change the index.
        int[] i = {index};
        if (i[0] >= SERVER_IP.length) {
            httpDNSDataFail();
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String serverIP = SERVER_IP[i[0]];
                    LocalLog.w(TAG, "ali server ip: " + serverIP);
                    String httpDnsUrl;
                    if (mIsHttpsDNSRequest) {
                        httpDnsUrl = "https://" + serverIP + "/" + mAccountId + "/d?" + "host" + "=" + originalUrl;
                    } else {
                        httpDnsUrl = "http://" + serverIP + "/" + mAccountId + "/d?" + "host" + "=" + originalUrl;
                    }
                    LocalLog.d(TAG, "resolveUrl: " + httpDnsUrl);
                    URL url = new URL(httpDnsUrl);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setConnectTimeout(1000);
                    httpURLConnection.setReadTimeout(1000);
                    if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        StringBuilder builder = new StringBuilder();
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                builder.append(line);
                            }
                        } finally {
                            httpURLConnection.disconnect();
                        }
                        // getJSONArray throws when "ips" is absent, which lands in the catch and
                        // tries the next resolver.
                        JSONObject jsonObject = new JSONObject(builder.toString());
                        JSONArray ips = jsonObject.getJSONArray("ips");
                        if (ips != null && ips.length() != 0) {
                            LocalLog.d(TAG, "httpDns ip: " + ips.toString());
                            // The resolved IPs are checked with the original host name as Host
                            // header and certificate name.
                            ipHealthyCheck(0, ips, originalUrl);
                        } else {
                            LocalLog.e(TAG, "ips.length() is 0...");
                            // An empty IP list skips to the next endpoint instead of asking
                            // another resolver.
                            updateWssUrl();
                        }
                    } else {
                        httpURLConnection.disconnect();
                        i[0] = i[0] + 1;
                        httpDnsReqeust(i[0], originalUrl);
                        LocalLog.w(TAG, "parse ip failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    i[0] = i[0] + 1;
                    httpDnsReqeust(i[0], originalUrl);
                    LocalLog.e(TAG, "parse ip failed");
                }
            }
        });
    }

    /**
     * 递归请求有效接口。
     */
    private void ipHealthyCheck(final int index, final JSONArray ips, String domainName) {
        int[] i = {index};
        if (i[0] >= ips.length()) {
            updateWssUrl();
            return;
        }
        final String ip = ips.optString(i[0]);
        String checkUrl = "https://" + ip + "/healthy_check";
        basicReqeust(domainName, checkUrl, new HttpResponseCallback() {
            @Override
            public void responseSuccess(String response) {
                LocalLog.w(TAG, "OkReqeust responseSuccess");
                // A wrong body counts as a failure, so the next IP is tried through the same path.
                if (!"OK".equals(response) || TextUtils.isEmpty(ip)) {
                    responseFail();
                } else {
                    //保存前缀地址
                    if (!isHaveUsableIp()) {
                        String saveIp = domainName + SPLIT + ip;
                        UsableIpCache.getInstance(mContext)
                                .saveUsableIp(saveIp);
                    }
                    LocalLog.w(TAG, "ipHealthyCheck  isReturnIp: " + isReturnIp.get());
                    // With the flag false it is set to true and the listener gets the IP; with it
                    // already true it is reset to false and the listener is skipped. For example,
                    // a pass at 3 s turns it from false to true and reports the IP; the timer at
                    // 10 s then resets it without a second call.
                    if (!isReturnIp.compareAndSet(true, false)) {
                        isReturnIp.set(true);
                        if (null != mHttpDnsListener) {
                            mHttpDnsListener.httpDNSDataSuccess(ip);
                        }
                    }
                }
            }

            @Override
            public void responseFail() {
                LocalLog.w(TAG, "OkReqeust responseFail");
                // The shared index array is advanced and the next IP is checked.
                i[0] = i[0] + 1;
                ipHealthyCheck(i[0], ips, domainName);
            }
        });
    }

    /**
     * 直接请求
     */
    private void getNewEvaluatingUrls() {
        recursionGetEvaluatingUrls(new HttpResponseCallback() {
            @Override
            public void responseFail() {
                // 获取URL 失败的情况
                getNewUrls("");
            }

            @Override
            public void responseSuccess(String response) {
                getNewUrls(response);
            }
        });
    }

    //设置默认的超时时间10s 10s之后启动
    private void startTimer() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(COUNT_DOWN_TIME);
                    httpDNSDataFail();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls the listener only when compareAndSet(true, false) fails, that is when the flag was
     * false, and leaves the flag true; if the flag was true it is reset to false and nothing is
     * reported.
     */
    private void httpDNSDataFail() {
        LocalLog.w(TAG, "httpDNSDataFail,  isReturnIp: " + isReturnIp.get());
        if (!isReturnIp.compareAndSet(true, false)) {
            isReturnIp.set(true);
            if (null != mHttpDnsListener) {
                mHttpDnsListener.httpDNSDataFail();
            }
        }
    }

    /**
     * Resumes the walk of the current mWssList at mCurrentIpIndex under a new 10 s timer, without
     * asking the entry hosts for a new config.
     */
    public void updateWssUrlWithTimer() {
        LocalLog.w(TAG, "updateWssUrlWithTimer");
        startTimer();
        updateWssUrl();
    }


}
