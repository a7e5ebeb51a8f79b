/*
 * Sends SDK log messages as JSON over HTTP POST to a logging endpoint on a background thread pool.
 * One process-wide instance is created by newInstance and read by getInstance, which returns null
 * until newInstance runs. Each public send method builds a small JSON object with a platform
 * field, checks the log level in the service config where required, and hands the object to
 * sendMsg. sendMsg builds the target URL from the stored app key, user, device and warrant ids at
 * send time. Setting a service config changes the target URL and also switches sendRouteErrMsg
 * from always sending to sending by log level.
 */
package com.xs.utils;

import android.os.StrictMode;
import android.text.TextUtils;

import com.core.entity.ServiceConfigEntity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传日志到SDK服务器
 */
public class UploadLoggerLightUtils {

  private static final String TAG = "UploadLoggerLightUtils";

  private static UploadLoggerLightUtils instace;

  /**
   * Returns null until newInstance has been called; it is synchronized so it sees an instance set
   * on another thread.
   */
  public static synchronized UploadLoggerLightUtils getInstance() {
    return instace;
  }

  /**
   * Replaces any previous instance, so a config or user id set on the old one must be set again on
   * the new one.
   */
  public static synchronized void newInstance(String appkey, String deviceId, String warrantId) {
    instace = new UploadLoggerLightUtils(appkey, deviceId, warrantId);
  }

  /**
   * With a cached pool, each sendMsg task runs on an idle thread or a new one, so concurrent sends
   * do not queue behind each other.
   */
  private ExecutorService mExecutorService = Executors.newCachedThreadPool();
  private String mAppKey;
  /**
   * Stays null until setUsertId is called, and String.format then writes it as the text null in
   * the URL.
   */
  private String mUsertId;
  private String mDeviceId;
  private String mWarrantId;
  private final static String mDefaultLoggerUrl = "https://logger.example/bus";
  private ServiceConfigEntity mServiceConfig;
  //用来判断默认值时
  private boolean isDefaultBySendErrMsg = true;
  /**
   * sendMsg's verifier refuses any hostname listed here; the array is empty, so only the
   * empty-hostname check and the platform default verifier decide.
   */
  private final static String[] VERIFY_HOST_NAME_ARRAY = new String[]{};

  /**
   * The warrant id goes through setWarrantId so that null becomes an empty string, while the user
   * id is left unset.
   */
  private UploadLoggerLightUtils(String appkey, String deviceId, String warrantId) {
    this.mAppKey = appkey;
    this.mDeviceId = deviceId;
    setWarrantId(warrantId);
  }

  /**
   * Passing null still clears the default flag, after which sendRouteErrMsg drops every message
   * because the config is null.
   */
  public void setServiceConfigEntity(ServiceConfigEntity mServiceConfig) {
    this.mServiceConfig = mServiceConfig;
    isDefaultBySendErrMsg = false;
  }

  private String getLoggerUrl() {
    String param = String.format("?eid=59&est=59&applicationId=%s&client_type=app&user_id=%s&device_id=%s&warrant_id=%s&t=%s",
            mAppKey, mUsertId, mDeviceId, mWarrantId, String.valueOf(System.currentTimeMillis()));
    if (mServiceConfig != null) {
      String url = mServiceConfig.getLoggerUrl();
      if (!TextUtils.isEmpty(url)) {
        return url + param;
      }
    }
    return mDefaultLoggerUrl + param;
  }

  public void setUsertId(String usertId) {
    mUsertId = TextUtils.isEmpty(usertId) ? "" : usertId;
  }

  public ServiceConfigEntity getServiceConfigEntity() {
    return mServiceConfig;
  }

  /**
   * Returns null only if put throws, and callers treat null as nothing to send.
   */
  private JSONObject getRoutErrMsg(String url, String err) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("url", url);
      jsonObject.put("platform", "android");
      jsonObject.put("err", err);
      return jsonObject;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private JSONObject getRoutResultMsg(String url, String result) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("url", url);
      jsonObject.put("platform", "android");
      jsonObject.put("result", result);
      return jsonObject;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  private JSONObject getSDKProcessMsg(String msg) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("msg", msg);
      jsonObject.put("platform", "android");
      return jsonObject;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }

  public void setWarrantId(String warrantId) {
    mWarrantId = TextUtils.isEmpty(warrantId) ? "" : warrantId;
  }

  /**
   * Returns true only when the config and its ginger_sdk section both exist and the flag equals
   * exactly 1.
   */
  public boolean isAutoUploadCrash() {
    if (null != mServiceConfig) {
      ServiceConfigEntity.GingerSdkBean ginger_sdk = mServiceConfig.getGinger_sdk();
      if (null != ginger_sdk) {
        int is_auto_upload_crash_log = ginger_sdk.getIs_auto_upload_crash_log();
        if (is_auto_upload_crash_log == 1) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The request runs on the executor and any exception is printed and swallowed, so callers get no
   * result or error back.
   */
  public void sendMsg(JSONObject jsonObject) {
    mExecutorService.execute(new Runnable() {
      @Override
      public void run() {
        HttpURLConnection conn = null;
        try {

          // 拒绝列表中的主机名, 其余交给系统默认校验
          final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
          HostnameVerifier verifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
              if (TextUtils.isEmpty(hostname)) {
                return false;
              } else {
                return !Arrays.asList(VERIFY_HOST_NAME_ARRAY).contains(hostname)
                        && defaultVerifier.verify(hostname, session);
              }
            }
          };

          //利用HttpsURLConnection实现Https请求
          //创建一个SSLSocketFactory对象
          SSLContext sc = SSLContext.getInstance("TLS");
          sc.init(null, null, new SecureRandom());
          // Sets the process-wide default socket factory for HttpsURLConnections created later,
          // not just this one, so it must run before openConnection for this request to use it.
          HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

          // The URL is built on the worker thread, so ids set after sendMsg is called but before
          // the task runs are included.
          String logUrl = getLoggerUrl();
          URL url = new URL(logUrl);
          conn = (HttpURLConnection) url.openConnection();
          if (conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setHostnameVerifier(verifier);
          }
          // Only the connect timeout is set here, so reads use the default.
          conn.setConnectTimeout(5000);
          // 设置允许输出
          conn.setDoOutput(true);
          conn.setDoInput(true);

          String utf8 = "utf-8";
          conn.setRequestMethod("POST");
          conn.setRequestProperty("Accept-Charset", utf8);
          conn.setRequestProperty("ContentType", utf8);
          conn.setRequestProperty("Content-Type", "application/json");

          // 放宽当前线程的StrictMode限制
          StrictMode.ThreadPolicy newPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
          // The policy applies to the current pool thread and stays in force for later tasks that
          // reuse that thread.
          StrictMode.setThreadPolicy(newPolicy);

          DataOutputStream os = new DataOutputStream(conn.getOutputStream());
          // 写出请求体
          os.write(String.valueOf(jsonObject).getBytes());
          os.flush();
          os.close();

          // The response body is read only on status 200, and other status codes are ignored.
          int responseCode = conn.getResponseCode();
          String result = "";
          if (responseCode == 200) {
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            BufferedReader buffer = new BufferedReader(in);
            String inputLine;
            while ((inputLine = buffer.readLine()) != null) {
              result += inputLine + "\n";
            }
            in.close();
            conn.disconnect();
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        } finally {
          if (conn != null) {
            conn.disconnect();
          }
        }
      }
    });
  }

  /**
   * Sends only at log level 4, and does nothing when there is no config or no dynamic route
   * section.
   */
  public void sendRoutResultMsg(String url, String msg) {
    if (null == mServiceConfig) return;
    ServiceConfigEntity.GingerDynamicRouteBean ginger_dynamic_route = mServiceConfig.getGinger_dynamic_route();
    if (null == ginger_dynamic_route) return;
    JSONObject routErrMsg = getRoutResultMsg(url, msg);
    if (null == routErrMsg) return;
    if (ginger_dynamic_route.getLog_level() == 4) {
      sendMsg(routErrMsg);
    }
  }

  /**
   * Before any config is set, every error is sent. After setServiceConfigEntity, sending needs a
   * route section at level 3 or 4, e.g. level 3 sends errors but not route results.
   */
  public void sendRouteErrMsg(String url, String err) {
    JSONObject routErrMsg = getRoutErrMsg(url, err);
    if (null == routErrMsg) return;
    if (!isDefaultBySendErrMsg) {
      if (null == mServiceConfig) return;
      ServiceConfigEntity.GingerDynamicRouteBean ginger_dynamic_route = mServiceConfig.getGinger_dynamic_route();
      if (null == ginger_dynamic_route) return;
      int log_level = ginger_dynamic_route.getLog_level();
      if (log_level != 3 && log_level != 4) return;
    }
    sendMsg(routErrMsg);
  }


  /**
   * Sends only when the config has an app SDK section whose log level is 4.
   */
  public void sendSDKProcessMsg(String msg) {
    if (null == mServiceConfig) return;

    ServiceConfigEntity.GingerAppSdkBean ginger_app_sdk = mServiceConfig.getGinger_app_sdk();
    if (null == ginger_app_sdk) return;

    JSONObject sdkProcessMsg = getSDKProcessMsg(msg);
    if (null == sdkProcessMsg) return;

    if (ginger_app_sdk.getLog_level() == 4) {
      sendMsg(sdkProcessMsg);
    }
  }

  /**
   * Unlike sendSDKProcessMsg, this sends the message without any config or log-level check.
   */
  public void sendTaskIdMsg(String msg) {
    JSONObject sdkProcessMsg = getSDKProcessMsg(msg);
    if (null == sdkProcessMsg) return;
    sendMsg(sdkProcessMsg);
  }
}
