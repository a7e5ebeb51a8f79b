/*
 * Persists app settings and per-user and per-book state in Android SharedPreferences. A lazily
 * created, process-wide instance keeps one application context. The preference helpers reach
 * storage through getInstance(context), so for preference access only the first context passed in
 * is kept. Simple flags and values go into the default preferences file through typed get/set
 * helpers. Per-book and map data go into named private files opened by getPrefs, with maps stored
 * as Gson JSON strings. Each write uses apply(), which updates the in-memory copy at once and
 * writes to disk asynchronously.
 */
package app.support;

import android.Manifest.permission;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalrorix.util.Utils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;

import jalrorix.sdk.SDKController;

public class AppPrefs {
    /**
     * Context used by every preference lookup in this class; getInstance sets it to whatever
     * Utils.getAppContext returns for the first caller's context.
     */
    public Context appContext;

    public AppPrefs(Context context) {
        this.appContext = context;
    }

    /**
     * volatile makes the double-checked locking in getInstance work, so a thread that sees a
     * non-null value also sees a fully constructed object.
     */
    public static volatile AppPrefs instance;
    public boolean initialized = false;

    /**
     * Opens a named file private to this app; the same name always gives the same file, so callers
     * share data only by agreeing on names such as "book_auth".
     */
    public final SharedPreferences getPrefs(String name) {
        return appContext.getSharedPreferences(name,
                Context.MODE_PRIVATE);
    }

    /**
     * 获取AppPrefs对象单例
     *
     * @param context 上下文
     * @return AppPrefs对象单例
     */
    public static AppPrefs getInstance(Context context) {
        // The unlocked check keeps the common path lock-free, and the second check inside the lock
        // stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    Context appContext = Utils.getAppContext(context);
                    instance = new AppPrefs(appContext);
                }
            }
        }
        return instance;
    }


    /**
     * Computes a device identifier once and caches it under "deviceId", so later calls skip every
     * lookup below. It first tries the telephony device ID, and only below Android 10 with
     * READ_PHONE_STATE granted. Otherwise it uses a cached or freshly read ANDROID_ID, and in
     * debug builds it throws unless privacy consent has been stored.
     */
    public static String getDeviceId2(Context context) {
        String deviceId = getStringValue(context, "deviceId", null);
        if (TextUtils.isEmpty(deviceId)) {
            String tempId = null;
            // Any exception from the permission or telephony lookup is swallowed; tempId stays
            // null, so the Android ID path below runs instead.
            try {
                // On Android 10 and later the telephony ID is never requested, so this always
                // falls through to the Android ID branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    tempId = null;
                } else {
                    int state = context.getPackageManager().checkPermission(permission.READ_PHONE_STATE, context.getPackageName());
                    if (state != PackageManager.PERMISSION_GRANTED) {
                        tempId = null;
                    } else {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        tempId = tm.getDeviceId();
                    }
                }
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(tempId)) {
                tempId = getStringValue(context, "androidId", null);
                // In debug builds this fails fast before the Android ID is read from system
                // settings if setPrivacyAgreed has not been called.
                if (SDKController.DEBUG && !getBooleanValue(context, "privacy_agree", false)) {
                    throw new IllegalStateException("隐私不合规：未同意之前不能获取设备AndroidID，请自查");
                }
                if (TextUtils.isEmpty(tempId)) {
                    tempId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // When the system returns this one fixed value, a random UUID replaces it; it
                    // is then cached as "androidId", so it stays the same on later calls.
                    if ("9774d56d682e549c".equals(tempId)) {
                        tempId = UUID.randomUUID().toString();
                    }
                    setStringValue(context, "androidId", tempId);
                }
            }
            // If every source gave null or empty, nothing usable is cached, and the next call
            // repeats the whole lookup.
            setStringValue(context, "deviceId", tempId);
            deviceId = tempId;
        }

        // This check runs on every call, including when the ID came straight from the cache.
        if (SDKController.DEBUG && !getBooleanValue(context, "privacy_agree", false)) {
            throw new IllegalStateException("隐私不合规：未同意之前不能获取设备IMEI，请自查");
        }
        return deviceId;
    }

    public static boolean isVip(Context context, String vipType) {
        // Key is built as vipType + "_is_vip", so "book" reads "book_is_vip"; the result is false
        // when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getBoolean(vipType + "_is_vip", false);
    }

    public static File getLogDir(Context context) {
        // The stored name, defaulting to "diyilog", is resolved under the app-specific external
        // files directory.
        String dir = getStringValue(context, "pref_log_dir", "diyilog");
        return new File(context.getExternalFilesDir(null), dir);
    }

    public static String getSessionIdChangeTime(Context context) {
        long time;
        // A stored 0 means unset and falls back to Utils.getDefaultLong(); if the result is still
        // 0 the method returns null, otherwise the time formatted in GMT.
        if (getLongValue(context, "sessionid_change_time", 0) == 0) {
            time = Utils.getDefaultLong();
        } else {
            time = getLongValue(context, "sessionid_change_time", 0);
        }
        return time == 0 ? null : new Date(time).toGMTString();
    }

    public static void setPrivacyAgreed(Context context) {
        setBooleanValue(context, "privacy_agree", true);
    }

    public static boolean isPrivacyAgreed(Context context) {
        return getBooleanValue(context, "privacy_agree", false);
    }

    public static String getSessionId(Context context) {
        // An empty or missing "sessionid" falls back to Utils.getDefaultString(); otherwise the
        // preference is read a second time and returned.
        if(TextUtils.isEmpty(getStringValue(context, "sessionid", ""))) {
            return Utils.getDefaultString();
        }
        return getStringValue(context, "sessionid", "");
    }

    public static long getUserId(Context context) {
        // -1 marks a missing user id and switches to Utils.getDefaultLong().
        if (getLongValue(context, "user_id", -1) == -1) {
            return Utils.getDefaultLong();
        }
        return getLongValue(context, "user_id", -1);
    }

    public static String getUserPhone(Context context) {
        // Same fallback pattern as getSessionId, applied to "user_phone".
        if(TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getString("user_phone", ""))) {
            return Utils.getDefaultString();
        }
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getString("user_phone", "");
    }

    public static String getShowLogin(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getString("show_login", "");
    }

    public static String getAppChannel(Context context) {
        return getStringValue(context, "app_channel", "defaultChannel");
    }

    public static void setStorageSelect(Context context,String path) {
        setStringValue(context, "storage_select", path);
    }

    public static String getStorageSelect(Context context) {
        return getStringValue(context, "storage_select", "");
    }

    public static void resetVipAutoShowDy(Context context) {
        setBooleanValue(context, "v2_book_vip_auto_show_dy", false);
    }

    public static boolean isVipAutoShowDy(Context context) {
        return getBooleanValue(context, "v2_book_vip_auto_show_dy", true);
    }

    public static int getUnreadImMsg(Context context,String unreadMsgId,String msgType) {
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getInt("unread_im_msg" + msgType + "_"+unreadMsgId, 0);
    }

    public static boolean checkIsNewDevice(Context context) {
        // "is_new_device" defaults to true, and once cleared it stays false because only this
        // branch writes it.
        boolean isNewDevice = PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getBoolean("is_new_device", true);
        if(isNewDevice) {
            long lastTime = PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getLong("set_new_device_time", 0);
            // 7 days in milliseconds
            if(((System.currentTimeMillis() - lastTime) >= 604800000L) || (lastTime == 0)) {
                isNewDevice = false;
                PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                        .edit().putBoolean("is_new_device", false).apply();
            }
        }
        return isNewDevice;
    }

    public static String getPrefEnvType(Context context) {
        // Value returned when no environment type has been stored.
        return getStringValue(context, "pref_env_type", "service-host.example");
    }

    public static String getListenBookId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getString("listen_book_id", "");
    }

    public static void setPopupLogin(Context context,long popupLoginTime) {
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putLong("popup_login", popupLoginTime).apply();
    }

    public static void setQuickEnter(Context context,String type,String userId,int quickEnter) {
        // Key is userId + type + "quickenter" with no separator, so userId "42" and type "book"
        // give "42bookquickenter".
        setIntValue(context,userId + type + "quickenter",quickEnter);
    }

    public static void setListenBookId(Context context,String bookId) {
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putString("listen_book_id",bookId).apply();
    }

    public static void setSevenDaysFlag(Context context,String date) {
        // Always writes the single key "7days_0", so each call replaces the previous date.
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putString("7days_" + "0",date).apply();
    }

    public static boolean isDyGuidFollowRead(Context context) {
        return getBooleanValue(context, "dy_guid_follow_read", false);
    }

    public static void setDyGuidFollowRead(Context context) {
        setBooleanValue(context, "dy_guid_follow_read", true);
    }

    public static boolean isBookGuideDy(Context context) {
        return getBooleanValue(context, "v2_book_guide_dy", false);
    }

    public static void setBookGuideDy(Context context) {
        setBooleanValue(context, "v2_book_guide_dy", true);
    }

    /**
     * Read-and-clear: the stored parameter is returned once and reset to "", so a second call
     * returns "".
     */
    public static String popClickReadUrlParam(Context context) {
        String param = getStringValue(context, "clickread_url_param", "");
        setStringValue(context, "clickread_url_param", "");
        return param;
    }

    public static void setStudyTime(Context context,String studyTimeKey, LinkedHashMap<String , String> order) {
        Gson gson = new Gson();
        // Gson writes entries in the map's iteration order, so a LinkedHashMap's insertion order
        // survives the round trip through getStudyTime.
        String strOrder = gson.toJson(order);
        AppPrefs.getInstance(context).getPrefs("study_time").edit().putString(studyTimeKey, strOrder).apply();
    }

    /**
     * Returns null when nothing is stored under the key; otherwise the map is rebuilt in JSON
     * order from the raw LinkedHashMap.class type.
     */
    public static LinkedHashMap<String , String> getStudyTime(Context context,String studyTimeKey) {
        String strOrder = AppPrefs.getInstance(context).getPrefs("study_time").getString(studyTimeKey, null);
        if (strOrder != null) {
            Gson gson = new Gson();
            return gson.fromJson(strOrder, LinkedHashMap.class);
        }
        return null;

    }

    public static void resetCalendarStatus(Context context) {
        setBooleanValue(context, "calendar_status", false);
    }
    public static void markSeen(Context context, String key) {
        // The caller's key goes straight into the default file, so it shares one namespace with
        // every other key this class stores there.
        setBooleanValue(context, key, true);
    }

    public static boolean isSeen(Context context, String key) {
        return getBooleanValue(context, key, false);
    }

    /**
     * SharedPreferences throws ClassCastException when a key already holds a different type, so
     * each key must keep using the same typed helpers.
     */
    public static void setBooleanValue(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .getBoolean(key, defValue);
    }

    public static void setFloatValue(Context context, String key, float value){
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putFloat(key, value).apply();
    }

    public static void setIntValue(Context context, String key, int value){
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putInt(key, value).apply();
    }

    public static float getFloatValue(Context context, String key) {
        // The default here is 1.0f, not 0, when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getFloat(key, 1.0f);
    }

    public static int getIntValue(Context context, String key) {
        // Returns 0 when the key is absent, which is also how getUnreadImMsg and quick-enter
        // values read as unset.
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getInt(key, 0);
    }

    public static void setStringSet(Context context, String key, Set<String> set) {
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putStringSet(key, set).apply();
    }

    public static Set<String> getStringSet2(Context context, String key) {
        // Returns null, not an empty set, when the key is missing.
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getStringSet(key,null);
    }

    public static int getNotchHeight(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getInt("notch_height", 0);
    }

    public static void setNotchHeight(Context context, int height) {
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putInt("notch_height", height).apply();
    }

    public static void setClickWkProgress(Context context,HashMap<String,Double> actualWatchProgresses) {
        //将Map转换为json字符串
        Gson gson = new Gson();
        // The whole map is stored as one JSON string under a fixed key, so each call replaces
        // every earlier entry rather than merging.
        String strOrder = gson.toJson(actualWatchProgresses);
        AppPrefs.getInstance(context).getPrefs("click_wk_progress").edit().putString("click_wk_progress", strOrder).apply();
    }

    public static HashMap<String, Double> getClickWkProgress(Context context) {
        String strOrder = AppPrefs.getInstance(context).getPrefs("click_wk_progress").getString("click_wk_progress", null);
        if (strOrder != null) {
            Gson gson = new Gson();
            // Gson turns JSON numbers in an untyped map into Double, which matches the declared
            // value type.
            return gson.fromJson(strOrder, HashMap.class);
        }
        return  null;
    }

    public static void setClickWkActualWatchProgress(Context context, HashMap<String,String> actualWatchProgresses) {
        //将Map转换为json字符串
        Gson gson = new Gson();
        String strOrder = gson.toJson(actualWatchProgresses);
        // Replaces the whole stored map on each call, as setClickWkProgress does.
        AppPrefs.getInstance(context).getPrefs("click_wk_actual_watch_progress").edit().putString("click_wk_actual_watch_progress", strOrder).apply();
    }

    public static HashMap<String, String> getClickWkActualWatchProgress(Context context) {
        String strOrder = AppPrefs.getInstance(context).getPrefs("click_wk_actual_watch_progress").getString("click_wk_actual_watch_progress", null);
        if (strOrder != null) {
            Gson gson = new Gson();
            // Returns null until a map has been saved; values written by the setter come back as
            // strings.
            return gson.fromJson(strOrder, HashMap.class);
        }
        return null;
    }

    public static void setBookLastReadType(Context context,String bookId, String lastReadType) {
        // Entries are keyed by bookId, one file per attribute, so each book's type, progress,
        // section and page data sit side by side under the same key.
        AppPrefs.getInstance(context).getPrefs("book_last_read2_type").edit().putString(bookId, lastReadType).apply();
    }

    public static void setBookLastRead(Context context,String bookId, int read) {
        AppPrefs.getInstance(context).getPrefs("book_last_read2").edit().putInt(bookId, read).apply();
    }

    public static void setStringValue(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putString(key, value).apply();
    }

    public static String getStringValue(Context context,String key,String value) {
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .getString(key,value);
    }

    /** The chapter and unit of the page last read in the book (PageInfoHolder.PageInfo as JSON). */
    public static void saveLastPageInfo(Context context, String pageInfo, String bookId) {
        // Replaces any page info already stored for this bookId.
        AppPrefs.getInstance(context).getPrefs("book_last_page_info").edit().putString(bookId, pageInfo).apply();
    }

    public static int getBookLastRead(Context context, String bookId) {
        // A book that has never been saved reads as 0.
        return AppPrefs.getInstance(context).getPrefs("book_last_read2").getInt(bookId, 0);
    }

    public static void setBookLastReadSectionId(Context context, String bookId, int sectionId) {
        AppPrefs.getInstance(context).getPrefs("book_last_read2_section_id").edit().putInt(bookId, sectionId).apply();
    }

    public static int getBookLastReadSectionId(Context context, String bookId) {
        // Returns 0 for a book with no saved section.
        return AppPrefs.getInstance(context).getPrefs("book_last_read2_section_id").getInt(bookId, 0);
    }

    public static void setAudioPlayPage(Context context, String audioPage, String unitId) {
        Logger2.log("zbs--->", 2, audioPage);
        // Key is "unit_module" + unitId, so each unit keeps only its latest page.
        AppPrefs.getInstance(context).getPrefs("audio_play_page").edit().putString("unit_module" + unitId, audioPage).apply();
    }

    public static void setRecommendGuide(Context context) {
        // Both flags are set together, so either one can be checked to find out whether the guide
        // was shown.
        setBooleanValue(context, "v2_recommend_guide_new_rule", true);
        setBooleanValue(context, "recommend_Guide", true);
    }

    public static void setBookAuth(Context context,String bookId, String bookAuth) {
        AppPrefs.getInstance(context).getPrefs("book_auth").edit().putString(bookId, bookAuth).apply();
    }

    public static String getBookAuth(Context context,String bookId) {
        // Returns null when no auth value has been stored for the book.
        return AppPrefs.getInstance(context).getPrefs("book_auth").getString(bookId,null);
    }

    public static boolean isGuidRecite90300(Context context) {
        return getBooleanValue(context, "guid_recite_90300", false);
    }

    public static void setGuidRecite90300(Context context) {
        setBooleanValue(context, "guid_recite_90300", true);
    }

    public static void setNewBookLastRecite(Context context,String userBookId,String userId,String reciteId,String newBookLastRecite) {
        // Each user and book pair gets its own preferences file, named "new_book_last_recite" +
        // userId + userBookId, with entries keyed by reciteId.
        AppPrefs.getInstance(context).getPrefs("new_book_last_recite" + userId + userBookId).edit().putString(reciteId, newBookLastRecite).apply();
    }

    public static String getNewBookLastRecite(Context context,String userBookId,String userId,String reciteId) {
        return AppPrefs.getInstance(context).getPrefs("new_book_last_recite" + userId + userBookId).getString(reciteId,null);
    }

    public static void setWebConfig(Context context,String key,String data) {
        AppPrefs.getInstance(context).getPrefs("web_config").edit().putString(key, data).apply();
    }

    public static String getWebConfig(Context context,String key) {
        // Returns "" rather than null for a missing key.
        return AppPrefs.getInstance(context).getPrefs("web_config").getString(key,"");
    }

    /**
     * The third parameter is only the default returned when the key is absent.
     */
    public static long getLongValue(Context context,String key,long date) {
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .getLong(key, date);
    }

    public static void setLongValue(Context context, String key, long value){
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext)
                .edit().putLong(key, value).apply();
    }

    public static long getBdLocation(Context context) {
        // Returns 0 when no value is stored under "bd_locatoion".
        return PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).getLong("bd_locatoion",0);
    }

    public static String getPackageDownloadFile(Context context,String packageName){
        // Per-package entries share the "package_download" file and differ by key prefix; defaults
        // are null for the file, 0 for progress and 0 for state.
        return AppPrefs.getInstance(context).getPrefs("package_download").getString("package_download_file_"+packageName,null);
    }

    public static int getPackageDownloadProgress(Context context,String packageName){
        return AppPrefs.getInstance(context).getPrefs("package_download").getInt("package_download_progress_"+packageName,0);
    }

    public static void setPackageDownloadState(Context context,String packageName,int state){
        AppPrefs.getInstance(context).getPrefs("package_download").edit().putInt("package_download_state_"+packageName, state).apply();
    }

    public static int getPackageDownloadState(Context context,String packageName){
        return AppPrefs.getInstance(context).getPrefs("package_download").getInt("package_download_state_"+packageName,0);
    }

    public static void setUserFishDialog(Context context,String fishDialog) {
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).edit().putString("user_fish_dialog",fishDialog).apply();
    }

    public static void setPasterKey(Context context,String pasterKey) {
        // The stored key starts with Utils.getKeyPrefix(), so the value is only found again under
        // the same prefix.
        PreferenceManager.getDefaultSharedPreferences(getInstance(context).appContext).edit().putString(Utils.getKeyPrefix() + "paster_key",pasterKey).apply();
    }
}
